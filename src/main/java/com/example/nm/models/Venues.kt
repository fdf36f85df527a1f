/*
 * Mirrors Venue, but takes latitude before longitude and stores venue_event_id as a String.
 */
package com.example.nm.models

import java.io.Serializable

data class Venues(
        var venue_id: Int?,
        var venue_name: String?,
        var venue_lat: String?,
        var venue_long: String?,
        var layout: String?,
        var venue_event_id: String?
) : Serializable
