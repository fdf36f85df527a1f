/*
 * A Firestore-mapped chat message whose documentId is filled from the document's own id.
 */
package com.example.nm.models

import com.google.firebase.firestore.DocumentId
import java.io.Serializable
import java.util.Date

/**
 * Every property has a default, so Kotlin generates the no-argument constructor that Firestore's
 * object mapping needs.
 */
data class Messages(
    @DocumentId
    val documentId: String? = null,
    var message: String? = null,
    var read_at: Date? = null,
    var file: String? = null,
    var created_at: Date? = null,
    var created_by: String? = null
) : Serializable
