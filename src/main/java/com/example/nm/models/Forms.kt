/*
 * Describes one form field, carrying its options list and a visitor preference.
 */
package com.example.nm.models

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializing a Forms instance also serializes form_options and visitor_preference.
 */
data class Forms(
    var exhibitor_form_id: Int?,
    var field_name: String?,
    var field_required: Int?,
    var field_type: Int?,
    var form_options: ArrayList<FormOptions>?,
    var visitor_preference: VisitorPreference?

) : Serializable
