/*
 * Holds one feedback answer as nullable, mutable ids plus free-text remarks.
 */
package com.example.nm.models

data class FeedBackValues(
    var feedback_value_id: Int?,
    var visitor_id: Int?,
    var event_id: Int?,
    var feedback_id: Int?,
    var feedback_option_id: Int?,
    var remarks: String?
)
