/*
 * Pairs a form field id with the string value entered for it.
 */
package com.example.nm.models

import java.io.Serializable

data class FormValue(
    var exhibitor_form_id: Int?,
    var exhibitor_value: String?
) : Serializable
