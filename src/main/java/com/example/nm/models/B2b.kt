/*
 * Serializable bundle of an event's start and end dates, its time bounds and duration, and lists
 * of exhibitor badges and venues; every field may be null.
 */
package com.example.nm.models

import java.io.Serializable
import java.util.ArrayList

data class B2b(
    var event_start_date: String?,
    var event_end_date:String?,
    var start_time:String?,
    var end_time:String?,
    var duration:String?,
    var exhibitor_badge: ArrayList<ExhibitorBadge>?,
    var venue: ArrayList<Venue>?
):Serializable
