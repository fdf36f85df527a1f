/*
 * Holds one exhibitor's profile as a flat record: a required id, nullable text details, nullable
 * lists of related media, products, forms and badges, and one meeting booking, all writable as one
 * object graph through Java serialization.
 */
package com.example.nm.models

import java.io.Serializable

/**
 * Equality and hashCode cover every property, so changing a var while the instance sits in a hash
 * set or map key breaks lookups.
 */
data class Exhibitor(

    var exhibitor_id: Int,
    var stand_type_id: Int?,
    var company_name: String?,
    var booth_no: String?,
    var email: String?,
    var mobile_no: String?,
    var first_name: String?,
    var last_name: String?,
    var address: String?,
    var country: String?,
    var website: String?,
    var fascia_name: String?,
    var catalogue_description: String?,
    var description: String?,
    var company_logo: String?,
    var videos: ArrayList<com.example.nm.models.Videos>?,
    var brochures: ArrayList<com.example.nm.models.Brochures>?,
    var product_index: ArrayList<com.example.nm.models.ProductIndex>?,
    var certifications: ArrayList<com.example.nm.models.Certifications>?,
    var exhibitor_badge: ArrayList<com.example.nm.models.ExhibitorBadge>?,
    var exhibitor_book_meetings: com.example.nm.models.Booking?,
    var exhibitor_form_event: ArrayList<Forms>?,
    var exhibitor_form_values: ArrayList<com.example.nm.models.FormValue>?,
    var product_index_value: ArrayList<com.example.nm.models.ProductIndexValue>?,
    var matches: String?

) : Serializable
