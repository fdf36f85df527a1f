/*
 * A lighter event summary than EventDetails, lacking its lists, with every field but event_id
 * nullable.
 */
package com.example.nm.models

import java.io.Serializable

data class EventSwitching(
    var event_id: Int,
    var event_logo: String?,
    var event_name: String?,
    var event_start_date: String?,
    var event_end_date: String?,
    var event_unique: String?
) : Serializable
