/*
 * Describes one feedback field: its name, type, order, required flag and parent id.
 */
package com.example.nm.models

/**
 * Only feedback_id is non-nullable, so options and values may be null.
 */
data class FeedBackForm(
        var feedback_id: Int,
        var feedback_name: String?,
        var feedback_required: Int?,
        var feedback_type: Int?,
        var feedback_parent: Int?,
        var feedback_order: Int?,
        var feedback_options: Array<FeedBackOptions>?,
        var feedback_values: FeedBackValues?
)
