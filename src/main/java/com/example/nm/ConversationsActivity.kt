package com.example.nm

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.nm.adapters.ConversationAdapter
import com.example.nm.databinding.ActivityConversationsBinding
import com.example.nm.models.Conversations
import com.example.nm.models.Messages
import com.example.nm.models.UserDetails
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.ktx.Firebase

/**
 * Shows the signed-in user's conversations, each joined with the other user's details, its newest
 * message and an unread count, all kept live by nested Firestore snapshot listeners.
 */
class ConversationsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityConversationsBinding
    private val list = ArrayList<Conversations>()
    private val sortedCList = ArrayList<Conversations>()
    private lateinit var adapter: ConversationAdapter
    private val registrations = ArrayList<ListenerRegistration>()
    /** The last-message and unread listeners of each conversation, by the other user's uid. */
    private val threads = HashMap<String, List<ListenerRegistration>>()

    override fun onDestroy() {
        super.onDestroy()
        registrations.forEach { it.remove() }
        threads.values.flatten().forEach { it.remove() }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConversationsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.appBar.tvTitle.text = "CHATS"
        binding.appBar.appBarBackButton.setOnClickListener { finish() }
        // With no signed-in user this is null, no listener is attached and the list stays empty.
        val uuid = Firebase.auth.currentUser?.uid
        Log.e("after signin", Firebase.auth.currentUser?.uid.toString())



        // The adapter holds this same list instance, so listeners change the list and then call
        // notifyDataSetChanged.
        adapter = ConversationAdapter(list, this)
        binding.recycler.adapter = adapter


        val db = FirebaseFirestore.getInstance()

        if (uuid != null) {
            registrations += db.collection("users")
                .document(uuid)
                .collection("conversations")
                .addSnapshotListener { value, error ->
                    if (error != null) Toast.makeText(applicationContext, error.localizedMessage, Toast.LENGTH_SHORT).show()
                    if (value != null) {
                        // Only ADDED changes create an entry; modified and removed conversation
                        // documents leave the list as it is.
                        for (change in value.documentChanges) {
                            when (change.type) {
                                DocumentChange.Type.ADDED -> {
                                    // The conversation document id is used as the other user's id
                                    // in the users collection.
                                    registrations += db.collection("users")
                                        .document(change.document.id)
                                        .addSnapshotListener { value2, error2 ->
                                            if (value2 != null) {
                                                val user = value2.toObject(UserDetails::class.java)
                                                if (user != null) {
                                                    // A later change of the profile updates the entry
                                                    // that is already listed.
                                                    list.find { it.user?.uuid == user.uuid }?.let {
                                                        it.user = user
                                                        adapter.notifyDataSetChanged()
                                                        return@addSnapshotListener
                                                    }
                                                    val c = change.document.toObject(Conversations::class.java)
                                                    c.user = user
                                                    // The entry is added only once the user details
                                                    // arrive, so entries appear in the order the lookups
                                                    // finish until the first sort.
                                                    list.add(c)
                                                    // The conversation's location field names the shared
                                                    // thread in the top-level conversations collection;
                                                    // without it no message or unread listener is
                                                    // attached. A changed document replaces the
                                                    // listeners attached for its previous state.
                                                    registrations += db.collection("users").document(uuid)
                                                        .collection("conversations").document(user.uuid!!)
                                                        .addSnapshotListener {  value3, error1 ->
                                                            threads.remove(user.uuid!!)?.forEach { it.remove() }
                                                            val location = value3?.getString("location")
                                                            if (location != null) {
                                                                // last message listener and sorting
                                                                val last = db.collection("conversations").document(location)
                                                                    .collection("messages")
                                                                    .orderBy("created_at", Query.Direction.DESCENDING)
                                                                    .limit(1)
                                                                    .addSnapshotListener {  value4, error2 ->
                                                                        var message: Messages? = null
                                                                        if (error2 == null && value4 != null) {
                                                                            if (value4.documents.isNotEmpty()) {

                                                                                // With descending created_at order and limit 1, this
                                                                                // is the newest message of the thread.
                                                                                message = value4.first().toObject(Messages::class.java)
                                                                            }


                                                                        }
                                                                        // This is set to null when the query fails or the
                                                                        // thread has no messages.
                                                                        c.lastMessage = message
                                                                        if (list.size > 1) {
                                                                            // compareValues puts entries with no last message
                                                                            // first, then orders the rest by created_at
                                                                            // ascending.
                                                                            list.sortWith(Comparator { o1, o2 ->
                                                                                compareValues(
                                                                                    o1.lastMessage?.created_at,
                                                                                    o2.lastMessage?.created_at
                                                                                )
                                                                            })
                                                                        }
                                                                        adapter.notifyDataSetChanged()
                                                                    }

                                                                // unread messages listener start
                                                                val unread = db.collection("conversations").document(location)
                                                                    .collection("messages").whereEqualTo("read_at", null)
                                                                        .whereEqualTo("created_by", user.uuid)
                                                                            .addSnapshotListener { value5, error3 ->
                                                                                if (error3 == null && value5 != null) {
                                                                                    // The unread count is the number of messages sent by
                                                                                    // the other user that have no read_at value.
                                                                                    c.unreadCount = value5.documents.size
                                                                                    adapter.notifyDataSetChanged()
                                                                                }
                                                                            }
                                                                threads[user.uuid!!] = listOf(last, unread)
                                                            }
                                                        }

                                                }
                                            }
                                        }

                                }
                                else -> {}
                            }
                        }
                    }
                }
        }

    }
}
