// Part of the small working in-memory replacement for Cloud Firestore (see FirebaseFirestore.kt):
// the snapshots handed to listeners.
package com.google.firebase.firestore

import java.util.Date

/** A document as it was when read; fields is null when the document does not exist. */
open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    internal val fields: Map<String, Any?>?
) {
    val id: String get() = reference.id

    fun getString(field: String): String? = fields?.get(field) as? String

    fun getDate(field: String): Date? = fields?.get(field) as? Date

    fun getMetadata(): SnapshotMetadata = SnapshotMetadata()

    /** A new instance of the class filled from the fields, with the id in its @DocumentId field. */
    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { ObjectMapper.toObject(it, valueType, id) }
}

/** A document found by a query, so it always exists. */
class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields) {
    override fun <T> toObject(valueType: Class<T>): T = ObjectMapper.toObject(fields!!, valueType, id)
}

class SnapshotMetadata internal constructor() {
    /** Writes are committed to the store at once, so a snapshot never holds an unsent write. */
    fun hasPendingWrites(): Boolean = false
}

class QuerySnapshot internal constructor(
    private val docs: List<QueryDocumentSnapshot>,
    val documentChanges: List<DocumentChange>
) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = docs

    override fun iterator(): Iterator<QueryDocumentSnapshot> = docs.iterator()
}

/** How a document entered, changed in or left a query since its previous snapshot. */
class DocumentChange internal constructor(val type: Type, val document: QueryDocumentSnapshot) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}
