/*
 * One meeting booking with visitor, event, exhibitor, badge and venue ids, its date, time and
 * status, and nested exhibitor, badge and venue objects; unlike Address and B2b, it is not
 * Serializable.
 */
package com.example.nm.models

data class B2bSummary(
    var book_meeting_id: Int?,
    var visitor_id: Int?,
    var event_id: Int?,
    var exhibitor_id: Int?,
    var exhibitor_badge_id: Int?,
    var booking_date: String?,
    var booking_time: String?,
    var venue_id: Int?,
    var venue_others: String?,
    var comments: String?,
    var attachment: String?,
    var meeting_status: Int?,
    var exhibitors: Exhibitor?,
    var exhibitors_badge:ExhibitorBadge?,
    var venue:Venues?

)
