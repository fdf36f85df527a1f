// Part of the small working in-memory replacement for Cloud Firestore (see FirebaseFirestore.kt):
// queries, collection and document references, and their snapshot listeners.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import java.util.Date
import kotlin.random.Random

/** Called with each snapshot; the error is always null here, as an in-memory read cannot fail. */
fun interface EventListener<T> {
    fun onEvent(value: T?, error: Exception?)
}

fun interface ListenerRegistration {
    fun remove()
}

/** The documents of one collection, filtered by equality, sorted and cut to a limit. */
open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val order: List<Pair<String, Direction>> = emptyList(),
    private val max: Long? = null,
    private val fromEnd: Boolean = false
) {
    enum class Direction { ASCENDING, DESCENDING }

    /** A null value matches a missing or null field. */
    fun whereEqualTo(field: String, value: Any?): Query =
        Query(db, collectionPath, filters + (field to ObjectMapper.toValue(value, Date())), order, max, fromEnd)

    /** Documents without the field are left out, as Firestore does. */
    fun orderBy(field: String, direction: Direction): Query =
        Query(db, collectionPath, filters, order + (field to direction), max, fromEnd)

    fun limit(limit: Long): Query = Query(db, collectionPath, filters, order, limit)

    /** The last documents in the query's order, up to the limit, still in that order. */
    fun limitToLast(limit: Long): Query = Query(db, collectionPath, filters, order, limit, true)

    /** The first snapshot reports every document as ADDED; later ones only what changed. */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var last: List<QueryDocumentSnapshot>? = null
        return db.listen {
            val now = read()
            val before = last?.associateBy { it.id } ?: emptyMap()
            val ids = now.map { it.id }.toSet()
            val changes = before.values.filter { it.id !in ids }.map { DocumentChange(DocumentChange.Type.REMOVED, it) } +
                now.mapNotNull { doc ->
                    val old = before[doc.id]
                    when {
                        old == null -> DocumentChange(DocumentChange.Type.ADDED, doc)
                        old.fields != doc.fields -> DocumentChange(DocumentChange.Type.MODIFIED, doc)
                        else -> null
                    }
                }
            if (last == null || changes.isNotEmpty()) {
                last = now
                listener.onEvent(QuerySnapshot(now, changes), null)
            }
        }
    }

    private fun read(): List<QueryDocumentSnapshot> {
        var docs = db.readAll(collectionPath).filter { (_, fields) ->
            filters.all { (field, value) -> ObjectMapper.compare(fields[field], value) == 0 } &&
                order.all { (field, _) -> field in fields }
        }
        // Ties, and queries with no orderBy, fall back to the document id.
        docs = docs.sortedWith { a, b ->
            order.firstNotNullOfOrNull { (field, direction) ->
                val c = ObjectMapper.compare(a.second[field], b.second[field])
                (if (direction == Direction.DESCENDING) -c else c).takeIf { it != 0 }
            } ?: (if (order.lastOrNull()?.second == Direction.DESCENDING) b.first.compareTo(a.first) else a.first.compareTo(b.first))
        }
        if (max != null) docs = if (fromEnd) docs.takeLast(max.toInt()) else docs.take(max.toInt())
        return docs.map { (id, fields) -> QueryDocumentSnapshot(DocumentReference(db, collectionPath, id), fields) }
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, collectionPath: String) :
    Query(db, collectionPath) {

    /** A document with a new random id. */
    fun document(): DocumentReference =
        document((1..20).map { ID_CHARS[Random.nextInt(ID_CHARS.length)] }.joinToString(""))

    fun document(documentPath: String): DocumentReference = DocumentReference(db, collectionPath, documentPath)

    private companion object {
        const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}

class DocumentReference internal constructor(
    private val db: FirebaseFirestore,
    internal val collectionPath: String,
    val id: String
) {
    internal val path: String get() = "$collectionPath/$id"

    fun collection(collectionPath: String): CollectionReference = CollectionReference(db, "$path/$collectionPath")

    /** Replaces the document with a map's entries or an object's fields. */
    fun set(data: Any): Task<Void> = db.write(this, data, true)

    /** Changes the given fields of an existing document; fails when there is none. */
    fun update(data: Map<String, Any?>): Task<Void> = db.write(this, data, false)

    /** Fires first with the current state (existing or not), then whenever the document changes. */
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        var first = true
        var last: Map<String, Any?>? = null
        return db.listen {
            val now = db.read(collectionPath, id)
            if (first || now != last) {
                first = false
                last = now
                listener.onEvent(DocumentSnapshot(this, now), null)
            }
        }
    }
}
