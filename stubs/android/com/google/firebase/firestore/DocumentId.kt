// Part of the small working in-memory replacement for Cloud Firestore (see FirebaseFirestore.kt).
package com.google.firebase.firestore

/** Marks the field that toObject fills with the document's id; set() leaves it out. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DocumentId
