/*
 * Binds a HomeMenu id to a title and an optional image string or Int reference.
 */
package com.example.nm.models

data class HomeMenus(
    var id:HomeMenu,
    var listTitle:String,
    var listImage:String?,
    var imgR:Int? = 0
)
