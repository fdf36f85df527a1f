/*
 * Pairs a visitor record id with its event summary, which may be null.
 */
package com.example.nm.models

import java.io.Serializable

data class EventVisitor(
    var event_visitor_id: Int,
    var events: EventSwitching?
) : Serializable
