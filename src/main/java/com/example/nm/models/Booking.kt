/*
 * Carries one meeting booking as a Serializable object; every field is nullable, and date and time
 * stay unparsed strings.
 */
package com.example.nm.models

import java.io.Serializable

data class Booking(
  var book_meeting_id: Int?,
  var visitor_id: Int?,
  var event_id: Int?,
  var exhibitor_id: Int?,
  var exhibitor_badge_id: Int?,
  var booking_date: String?,
  var booking_time: String?,
  var venue_id: String?,
  var comments: String?,
  var attachment: String?,
  var meeting_status: Int?
) : Serializable
