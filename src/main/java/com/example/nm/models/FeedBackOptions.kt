/*
 * Holds one option value, tied to a feedback field through feedback_id.
 */
package com.example.nm.models

data class FeedBackOptions(
                var feedback_option_id: Int,
                var feedback_id: Int?,
                var feedback_option_value: String?

)
