/*
 * A selectable option of a form field, linked by exhibitor_form_id.
 */
package com.example.nm.models

import java.io.Serializable

data class FormOptions(
    var form_option_id: Int?,
    var exhibitor_form_id: Int?,
    var form_option_value: String?
) : Serializable
