// A small working in-memory replacement for Cloud Firestore (com.google.firebase:firebase-firestore),
// a cloud database that no registry serves here. It keeps documents and sub-collections in this
// process, commits every write at once (so no snapshot has pending writes) and delivers snapshots
// to listeners on the main looper. With the system property nm.chat_seed naming the event server
// replacement's data file, it starts with a users/{uid} document for every chat user in that file.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.Date
import java.util.TreeMap

class FirebaseFirestore private constructor() {

    /** Collection path -> document id -> fields. */
    private val collections = HashMap<String, TreeMap<String, Map<String, Any?>>>()
    private val listeners = ArrayList<() -> Unit>()
    private var lastCommit = 0L

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    @Synchronized
    internal fun read(collectionPath: String, id: String): Map<String, Any?>? = collections[collectionPath]?.get(id)

    @Synchronized
    internal fun readAll(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        collections[collectionPath]?.map { it.key to it.value } ?: emptyList()

    /** Replaces (set) or merges into (update, the document must exist) a document, then notifies. */
    internal fun write(ref: DocumentReference, data: Any, replace: Boolean): Task<Void> {
        synchronized(this) {
            // Commit times only move forward, so documents written one after another keep their order.
            lastCommit = maxOf(System.currentTimeMillis(), lastCommit + 1)
            val fields = ObjectMapper.toFields(data, Date(lastCommit))
            val docs = collections.getOrPut(ref.collectionPath) { TreeMap() }
            val old = docs[ref.id]
            if (!replace && old == null) {
                return Tasks.forException(IllegalStateException("No document to update: ${ref.path}"))
            }
            docs[ref.id] = if (replace) fields else old!! + fields
        }
        post { listeners.toList().forEach { if (it in listeners) it() } }
        return Tasks.forResult(null)
    }

    /** Runs refresh now on the main looper and again after every write, until removed. */
    internal fun listen(refresh: () -> Unit): ListenerRegistration {
        listeners.add(refresh)
        post { if (refresh in listeners) refresh() }
        return ListenerRegistration { listeners.remove(refresh) }
    }

    private fun post(r: () -> Unit) {
        Handler(Looper.getMainLooper()).post(r)
    }

    private fun seed(file: File) {
        // Photo URLs hold the {base} placeholder that the event server fills with its address.
        val text = file.readText().let { t -> System.getProperty("nm.base_url")?.let { t.replace("{base}", it) } ?: t }
        val root = JsonParser.parseString(text).asJsonObject
        fun JsonObject.text(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
        fun addUser(o: JsonObject, name: String, email: String, photo: String?) {
            val uid = o.text("firebase_uuid")
            if (uid.isNullOrEmpty()) return
            val user = mapOf("name" to o.text(name), "email" to o.text(email), "uuid" to uid,
                "photo" to photo?.let { o.text(it) })
            collections.getOrPut("users") { TreeMap() }[uid] = user
        }
        root.getAsJsonArray("visitors")?.forEach {
            addUser(it.asJsonObject, "visitor_name", "visitor_email", "visitor_photo")
        }
        root.getAsJsonArray("exhibitors")?.forEach { e: JsonElement ->
            e.asJsonObject.getAsJsonArray("exhibitor_badge")?.forEach { addUser(it.asJsonObject, "name", "email", null) }
        }
    }

    companion object {
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFirestore = instance ?: FirebaseFirestore().also { db ->
            System.getProperty("nm.chat_seed")?.let { db.seed(File(it)) }
            instance = db
        }

        /** Forgets all documents and listeners; the next getInstance() starts again from the seed. */
        @Synchronized
        internal fun reset() {
            instance = null
        }
    }
}
