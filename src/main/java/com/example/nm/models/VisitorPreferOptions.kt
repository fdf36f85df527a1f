package com.example.nm.models

import java.io.Serializable

/**
 * Serializable, like Venue; both fields nullable, check before use.
 */
data class VisitorPreferOptions(
    var visitor_preference_id:Int?,
    var visitor_prefer_option_value:Int?
) : Serializable
