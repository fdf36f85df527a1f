/*
 * Holds one exhibitor badge: a person's contact details plus badge, exhibitor and event ids.
 */
package com.example.nm.models

import java.io.Serializable

/**
 * Every property is nullable and mutable, and Serializable allows Java serialization of an
 * instance.
 */
data class ExhibitorBadge(
        var exhibitor_badge_id:Int?,
        var exhibitor_id:Int?,
        var name:String?,
        var designation:String?,
        var company_name:String?,
        var email:String?,
        var phone_number:String?,
        var meeting:Int?,
        var exhibitor_event_id:Int?,
        var exhibitor_badge_delgate_no: String?,
        var firebase_uuid:String?
): Serializable
