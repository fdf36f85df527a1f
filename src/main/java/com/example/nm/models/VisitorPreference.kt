/*
 * Holds a preference's id and value with its nullable list of options.
 */
package com.example.nm.models

import java.io.Serializable

data class VisitorPreference(
    var visitor_preference_id: Int?,
    var visitor_preference_value:String?,
    var prefer_options: ArrayList<VisitorPreferOptions>?
) : Serializable
