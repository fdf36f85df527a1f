/*
 * Holds a visitor's contact details, verification statuses, photo and addresses.
 */
package com.example.nm.models

import java.io.Serializable

/**
 * Only visitor_id is non-null; Java serialization also requires every Address in the list to be
 * Serializable.
 */
data class Visitor(var visitor_id: Int,
                   var visitor_name : String?,
                   var visitor_email: String?,
                   var visitor_phone : String?,
                   var visitor_country : String?,
                   var visitor_photo : String?,
                   var visitor_phone_status : String?,
                   var visitor_email_status : String?,
                   var address : ArrayList<Address>?): Serializable
