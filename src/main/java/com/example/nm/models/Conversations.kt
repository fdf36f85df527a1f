/*
 * Summarises one conversation; every field defaults to null, so Conversations() builds an empty
 * instance.
 */
package com.example.nm.models

import java.io.Serializable

data class Conversations(
    var location: String? = null,
    var to: String? = null,
    var user: UserDetails? = null,
    var lastMessage: Messages? = null,
    var unreadCount: Int? = null
) : Serializable
