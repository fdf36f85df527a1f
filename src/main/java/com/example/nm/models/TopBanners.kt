package com.example.nm.models

/**
 * Not Serializable, unlike the other models, so Java serialization of it throws.
 */
data class TopBanners(
    var ad_id:Int?,
    var ad_name:String?,
    var ad_url:String?,
    var ad_image:String?
)
