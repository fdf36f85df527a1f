/*
 * Describes one programme schedule entry as a tree, where sub_programmes nests child entries of
 * the same type alongside the entry's speakers and venue, and its date, start, end and order are
 * kept as plain strings.
 */
package com.example.nm.models

import java.io.Serializable

/**
 * Java serialization walks the nested lists and the venue, so Delegates and Venue must be
 * Serializable too, or writing a non-null one throws NotSerializableException.
 */
data class ProgramSchedule(
    var program_schedule_id: Int,
    var program_schedule_title: String?,
    var program_schedule_description: String?,
    var program_schedule_date: String?,
    var program_schedule_start: String?,
    var program_schedule_end: String?,
    var program_schedule_type: Int?,
    var program_schedule_event_id: Int?,
    var program_schedule_parent_id: Int?,
    var program_schedule_order: String?,
    var program_schedule_venue_id: Int?,
    var sub_programmes:ArrayList<ProgramSchedule>?,
    var speakers_list:ArrayList<Delegates>?,
    var venue: Venue?): Serializable
