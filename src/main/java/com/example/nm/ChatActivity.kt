/*
 * A one-to-one chat screen backed by Firestore. With no signed-in user, onCreate only exchanges a
 * stored API token for a Firebase custom token, and a successful sign-in recreates the screen.
 * Otherwise it reads the recipient from the intent and gets the shared conversation id, location,
 * from the intent or from this user's conversation index. loadMessage then streams that
 * conversation's messages into arrayList, inserting date header rows, and ChatAdapter renders the
 * list. sendMessage writes new messages and, on the first one, creates the conversation and both
 * users' index entries. Every listener is kept in registrations and removed in onDestroy.
 */
package com.example.nm

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.example.nm.adapters.ChatAdapter
import com.example.nm.databinding.ActivityChatBinding
import com.example.nm.models.Messages
import com.example.nm.models.UserDetails
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.ktx.Firebase
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class ChatActivity : AppCompatActivity()  {

    private lateinit var binding: ActivityChatBinding
    private lateinit var adapter: ChatAdapter

    /**
     * Recipient's uid. It is taken from the "_model" extra when present, otherwise from the "uuid"
     * extra, and it is the document id in this user's conversation index.
     */
    private var toUuid: String? = null
    /**
     * Id of the conversations document shared by both users. It stays null until it comes from the
     * intent or the index, or until the first send creates it.
     */
    private var location: String? = null
    private var model: UserDetails? = null


    /**
     * The same list object is handed to ChatAdapter, so changes show after notifyAdapter. It holds
     * real messages and also date rows built with an empty message and the type "date".
     */
    private var arrayList: ArrayList<Messages> = ArrayList()
    val db = FirebaseFirestore.getInstance()
    /**
     * Read once when the instance is built. After sign-in, recreate() builds a new instance, which
     * reads it again.
     */
    val uid : String? = Firebase.auth.currentUser?.uid
    private var arrayDocs : ArrayList<String> = ArrayList()
    private val registrations = ArrayList<ListenerRegistration>()
    /**
     * Day of the last date header. A new header is added when DAY_OF_YEAR or YEAR differs. For
     * example, day 365 of one year and day 1 of the next differ, so both get headers.
     */
    private var dt: Calendar? = null
    /**
     * True only between onResume and onPause, and it gates the read-receipt write in loadMessage.
     */
    var active = false


    override fun onResume() {
        super.onResume()
        active = true
    }
    override fun onPause() {
        super.onPause()
        active = false
    }

    override fun onStop() {
        super.onStop()
        active = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops every Firestore listener added in onCreate and loadMessage, so no snapshot touches
        // this screen after it is destroyed.
        registrations.forEach { it.remove() }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no Firebase user, only the custom-token sign-in runs. The adapter and listeners are
        // never set up on this pass; a successful sign-in recreates the screen to set them up.
        if(uid==null){
            signupChat()
            return
        }
        // The adapter keeps a reference to arrayList, so the listener in loadMessage only mutates
        // the list and then calls notifyAdapter.
        adapter = ChatAdapter(arrayList, this@ChatActivity, Firebase.auth.currentUser!!)
        binding.recyclerGchat.adapter = adapter
        // A UserDetails extra takes precedence: its name and photo fill the app bar and its uuid
        // replaces the "uuid" extra.
        model = intent.getSerializableExtra("_model") as? UserDetails
         toUuid = intent.getStringExtra("uuid")
        val name = intent.getStringExtra("name")
        if(model!=null){
            binding.appBar.tvTitle.text = model!!.name
            model!!.photo?.let { Glide.with(this).load(it).into(binding.appBar.profileImage) }
            toUuid = model!!.uuid
        }else{
            binding.appBar.tvTitle.text = name
            toUuid = intent.getStringExtra("uuid")
        }


        binding.appBar.appBarBackButton.setOnClickListener {
            finish()
        }
        location = intent.getStringExtra("location");
        // With no location passed in, it is read from this user's index entry for the recipient.
        // loadMessage does nothing while location stays null. Sending waits for this answer, so
        // that a first message cannot start a second conversation.
        if(location==null){
            binding.buttonGchatSend.isEnabled = false
            // The index entry is users/{uid}/conversations/{toUuid}, written by sendMessage for
            // both users.
            val docRef = db.collection("users").document(uid).collection("conversations")
            registrations += docRef.document(toUuid!!)
                .addSnapshotListener { snapshot, e ->
                    if (e == null) {
                       // For a missing index document this is null, so sending is enabled with
                       // location still null and the first message creates the conversation.
                       location = snapshot?.getString("location")
                        binding.buttonGchatSend.isEnabled = true
                        loadMessage()

                    }
                }
        }
        else{
            loadMessage()
        }


        binding.buttonGchatSend.setOnClickListener {
             // Whitespace-only input only shows a toast. Otherwise the trimmed text is sent and
             // the box is cleared.
             val message = binding.editGchatMessage.text
             if (message==null || message.trim().isBlank()) {
                 Toast.makeText(applicationContext, "Enter Message to Send", Toast.LENGTH_SHORT)
                     .show()
             }else{
                 sendMessage(message.trim().toString())
                 binding.editGchatMessage.setText(null)
             }

        }
    }

    private fun loadMessage() {
        val db = FirebaseFirestore.getInstance()
        if(location!=null) {
            // Ordered oldest first and capped at the newest 200 documents. The first snapshot reports
            // every one of them as ADDED, in this order.
            registrations += db.collection("conversations").document(location!!).collection("messages")
                .orderBy("created_at", Query.Direction.ASCENDING).limitToLast(200)
                .addSnapshotListener { value, e ->
                    if (e != null || value == null) {
                        return@addSnapshotListener
                    }
                    // Changes are applied in the order Firestore reports them, and the list is
                    // redrawn once per snapshot.
                    for (dc in value.documentChanges) {
                        when (dc.type) {
                            DocumentChange.Type.ADDED -> {
                                        // Insert a date header whenever the day of the messages changes
                                        val messages = dc.document.toObject(Messages::class.java)
                                        // A server-stamped message gets a header when it is the
                                        // first one or its day differs from dt.
                                        if(messages.created_at != null){
                                            if (dt == null) {
                                                arrayList.add(
                                                    Messages("", null, null, null,  messages.created_at, "date")
                                                )
                                                dt = Calendar.getInstance()
                                                dt!!.time = messages.created_at!!
                                            } else {
                                                val t = Calendar.getInstance()
                                                t.time = messages.created_at!!
                                                if (dt == null || dt!!.get(Calendar.DAY_OF_YEAR) != t.get(
                                                        Calendar.DAY_OF_YEAR
                                                    ) ||
                                                    dt!!.get(Calendar.YEAR) != t.get(Calendar.YEAR)
                                                ) {
                                                    arrayList.add(
                                                        Messages("", null, null, null, messages.created_at, "date")
                                                    )
                                                    dt!!.time = t.time
                                                }

                                            }
                                        }else if (dc.document.getMetadata().hasPendingWrites()) {
                                            val t = Calendar.getInstance()
                                            if (dt == null || dt!!.get(Calendar.DAY_OF_YEAR) != t.get(
                                                    Calendar.DAY_OF_YEAR
                                                ) ||
                                                dt!!.get(Calendar.YEAR) != t.get(Calendar.YEAR)
                                            ) {
                                                dt = t
                                                arrayList.add(
                                                    Messages("", null, null, null,  t.time, "date")
                                                )
                                            }
                                        }

                                        // Added after any header, so the header row always comes
                                        // directly before the first message of its day.
                                        arrayList.add(messages)
                                // Only marks a message read while this screen is resumed, only
                                // when the other user sent it, and only if read_at is still unset.
                                if (active == true && dc.document.getString("created_by") != uid && dc.document.getDate(
                                        "read_at"
                                    ) == null
                                ) {
                                    val map: MutableMap<String, Any> = HashMap()
                                    map["read_at"] = FieldValue.serverTimestamp()
                                    dc.document.reference.update(map)

                                }
                                    }
                            // Finds the row with the same documentId by a linear scan and replaces
                            // it in place. This is how server timestamps and read_at show up after
                            // the first local snapshot. With no match the list is left as is.
                            DocumentChange.Type.MODIFIED -> {
                                        val messages = dc.document.toObject(Messages::class.java)
                                        var index = -1;
                                        var i = 0;
                                        for (mes in arrayList) {
                                            if (mes.documentId == messages.documentId) {
                                                index = i;
                                                break;
                                            }
                                            i++;
                                        }
                                        if (index >= 0) {
                                            arrayList[index] = messages
                                        }
                            }
                            // Removes the first row whose documentId matches. A date header placed
                            // before it stays in the list.
                            DocumentChange.Type.REMOVED -> {
                                        val messages = dc.document.toObject(Messages::class.java)
                                        var index = -1;
                                        var i = 0;
                                        for (mes in arrayList) {
                                            if (mes.documentId == messages.documentId) {
                                                index = i;
                                                break;
                                            }
                                            i++;
                                        }
                                        if (index >= 0) {
                                            arrayList.removeAt(index)
                                        }
                }
            }
                    }
                    // Called once per snapshot, even when the snapshot had no changes.
                    notifyAdapter()
                }

        }

    }
    /**
     * Builds the message fields. created_at is a server timestamp. read_at is written as an
     * explicit null so the read check in loadMessage finds it unset.
     */
    private fun sendMessage(msg: String) {
        val map: MutableMap<String, Any?> = HashMap()
        map["created_by"] = uid!!
        map["created_at"] = FieldValue.serverTimestamp()
        map["message"] = msg
        map["read_at"] = null
        // A recipient must be known here, because it names the index documents below.
        val toUuid = this.toUuid!!


        // No conversation yet: an auto-id conversations document is used, but only its messages
        // subcollection is written. location is set at once so a second send goes to the same
        // conversation.
        if(location==null){
            val ref = db.collection("conversations").document()
            ref.collection("messages").document().set(map)
            location = ref.id

            // Each user's index is keyed by the other user's uid, and both entries point at the
            // same conversation id.
            val mapList : MutableMap<String, Any?> = HashMap()
            mapList["location"] = ref.id
            mapList["to"] = toUuid

            val mapList2 : MutableMap<String, Any?> = HashMap()
            mapList2["location"] = ref.id
            mapList2["to"] = uid

            // This write fires the index listener registered in onCreate, which reads the new
            // location and calls loadMessage.
            db.collection("users").document(uid!!).collection("conversations").document(
                toUuid).set(mapList)
             db.collection("users").document(toUuid).collection("conversations").document(
                 uid!!).set(mapList2)
        }else{
            // An existing conversation only gets a new auto-id message document.
            db.collection("conversations").document(location!!).collection("messages")
                .document().set(map)
        }


    }

    private fun notifyAdapter() {
        // Scrolls to the last index before refreshing. On an empty list this is position -1.
        binding.recyclerGchat.scrollToPosition(binding.recyclerGchat.adapter!!.itemCount - 1)
        adapter.notifyDataSetChanged()
    }

    /**
     * Exchanges the stored API token and event_id (defaults "" and 0) for a Firebase custom token.
     * A successful sign-in is logged and recreates the screen, which then sets up the chat.
     */
    private fun signupChat() {
        // Values stored elsewhere under the "sharedPrefFile" preferences. A missing event_id gives
        // 0 and a missing token gives "".
        val pref = getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
        val eventId = pref.getInt("event_id", 0)
        val token = pref.getString("token", "")!!
        ApiInterface.createAuth(token).createFirebaseID(eventId).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.body() != null) {
                        val res = response.body()!!.string()
                        // The body is expected as JSON with data.firebase_token. A missing key
                        // throws JSONException, which the catch below shows as a toast.
                        val jsonRootObject = JSONObject(res)
                        val data = jsonRootObject.getJSONObject("data")
                        val fbToken = data.getString("firebase_token")
                        if(fbToken!= null){
                            Firebase.auth.signInWithCustomToken(fbToken!!)
                                .addOnCompleteListener(this@ChatActivity) { task ->
                                    if (task.isSuccessful) {
                                        // Sign in success
                                        Log.d("signInWithCustomToken", "signInWithCustomToken:success")
                                        val user = Firebase.auth.currentUser
                                        // Restarts the activity so the new instance reads the
                                        // signed-in uid and runs the full chat setup.
                                        recreate()
                                    } else {
                                        // If sign in fails, display a message to the user.
                                        Log.w("signInWithCustomToken", "signInWithCustomToken:failure", task.exception)
                                        Toast.makeText(baseContext, "Authentication failed.", Toast.LENGTH_SHORT).show()
                                    }
                                }
                        }

                    }
                    if (response.errorBody() != null) {
                        // An error body is expected to be JSON with a "message" field, which is
                        // shown as a toast.
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        Toast.makeText(applicationContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    Log.e("error",e.message.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Network or conversion failures only show the error text, and the screen stays
                // without a chat.
                Toast.makeText(applicationContext, t.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
