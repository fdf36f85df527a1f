/*
 * Holds one event's details, with dates as unparsed strings and venues, banners and advertisements
 * in nullable lists.
 */
package com.example.nm.models

import java.io.Serializable

/**
 * Serializing succeeds only when every list element type is Serializable too.
 */
data class EventDetails(
    var event_id: Int,
    var event_name: String?,
    var event_description: String?,
    var event_core_title: String?,
    var event_core_theme: String?,
    var event_start_date: String?,
    var event_end_date: String?,
    var event_logo: String?,
    var venues: ArrayList<Venues>?,
    var top_banners: ArrayList<TopBanners>?,
    var bottom_advertisements: ArrayList<BottomAdvertisements>?,
    var flag_preference: Int?
) : Serializable
