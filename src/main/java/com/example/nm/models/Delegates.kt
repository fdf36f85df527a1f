/*
 * Holds one delegate's record as a Java-serializable value: identity, contact, company, badge,
 * one-time-password and token fields, plus an optional list of programme schedules.
 */
package com.example.nm.models

import java.io.Serializable

/**
 * Only delegate_id is non-null. Serializing fails with NotSerializableException if programmes
 * holds ProgramSchedule objects that are not Serializable. Because the properties are var,
 * mutating one changes the generated equals and hashCode.
 */
data class Delegates(
    var delegate_id: Int,
    var delegate_title: Int?,
    var delegate_first_name: String?,
    var delegate_middle_name: String?,
    var delegate_last_name: String?,
    var delegate_email: String?,
    var delegate_phone: String?,
    var delegate_company: String?,
    var delegate_designation: String?,
    var delegate_bio: String?,
    var delegate_company_bio: String?,
    var delegate_badge_id: String?,
    var delegate_badge_name: String?,
    var delegate_country_code: String?,
    var delegate_otp_pass: String?,
    var delegate_otp_time: String?,
    var delegate_otp_token: String?,
    var delegate_fcm_token: String?,
    var delegate_chat_token: String?,
    var delegate_stage: String?,
    var delegate_photo: String?,
    var delegate_event_id: String?,
    var thumbnail: String?,
    var programmes: ArrayList<ProgramSchedule>?
) : Serializable
