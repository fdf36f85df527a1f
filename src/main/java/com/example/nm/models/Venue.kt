/*
 * Holds one venue's name, coordinates as strings, layout and linked event id; every field is
 * nullable.
 */
package com.example.nm.models

import java.io.Serializable

data class Venue(
    var venue_id: Int?,
    var venue_name: String?,
    var venue_long: String?,
    var venue_lat: String?,
    var layout: String?,
    var venue_event_id: Int?
) : Serializable
