// Part of the small working in-memory replacement for Cloud Firestore (see FirebaseFirestore.kt).
package com.google.firebase.firestore

/** A value the store fills in when it commits a write. */
class FieldValue private constructor() {
    companion object {
        private val SERVER_TIMESTAMP = FieldValue()

        /** Becomes the commit time of the write, a java.util.Date. */
        @JvmStatic
        fun serverTimestamp(): FieldValue = SERVER_TIMESTAMP
    }
}
