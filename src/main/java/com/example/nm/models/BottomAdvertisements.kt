/*
 * Holds one sponsor's id, name, URL and image, each nullable; Serializable.
 */
package com.example.nm.models

import java.io.Serializable

data class BottomAdvertisements(var sponsor_id:Int?,var sponsor_name:String?,var sponsor_url:String?,var sponsor_image:String?) : Serializable
