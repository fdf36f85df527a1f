/*
 * Holds one advert's id, name, link and image reference, all nullable.
 */
package com.example.nm.models

import java.io.Serializable

data class TopBanners(
    var ad_id:Int?,
    var ad_name:String?,
    var ad_url:String?,
    var ad_image:String?
) : Serializable
