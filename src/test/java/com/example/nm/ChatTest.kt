package com.example.nm

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.nm.models.UserDetails
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Switches the chat user: the visitor's session as the OTP step stores it, and the chat sign-in. */
fun AppTest.chatAs(uid: String, email: String, userId: Int) {
    signIn(email, userId)
    Firebase.auth.signInWithCustomToken(uid)
}

/** Types [text] into the chat box and taps Send, which does nothing while the button is disabled. */
fun send(chat: Activity, text: String) {
    chat.findViewById<EditText>(R.id.edit_gchat_message).setText(text)
    chat.findViewById<View>(R.id.button_gchat_send).takeIf { it.isEnabled }?.performClick()
    idle()
}

/** The extras ExhibitorDetailsActivity opens a chat with. */
fun chatWith(name: String, uid: String): Intent =
    Intent().putExtra("_model", UserDetails(name, null, uid, null)).putExtra("uuid", uid)

fun tickOf(row: View) = shadowOf(row.findViewById<ImageView>(R.id.tick).drawable).createdFromResId

/** Earlier chat history, as the store holds it: both users' index entries and the messages. */
fun conversation(location: String, a: String, b: String) {
    val users = FirebaseFirestore.getInstance().collection("users")
    users.document(a).collection("conversations").document(b).set(mapOf("location" to location, "to" to b))
    users.document(b).collection("conversations").document(a).set(mapOf("location" to location, "to" to a))
}

fun message(location: String, by: String, text: String, at: Date, readAt: Date? = null) {
    FirebaseFirestore.getInstance().collection("conversations").document(location).collection("messages")
        .document().set(mapOf("created_by" to by, "created_at" to at, "message" to text, "read_at" to readAt))
}

class ChatTest : AppTest() {
    private val time = Regex("\\d\\d:\\d\\d [AP]M")

    private fun texts(chat: Activity) = visibleTexts(chat.findViewById(R.id.recycler_gchat)).filterNot { time.matches(it) }

    /** A's first message creates the conversation for both; B's open chat marks it read, A sees the double tick, B's reply joins it. */
    @Test
    fun firstMessageReachesTheOtherUserWhoReadsAndReplies() {
        chatAs("uid-asha", "asha@example.com", 1)
        val a = launch(ChatActivity::class.java, chatWith("Bilal Qureshi", "uid-bilal"))
        send(a, "  ")
        assertEquals("Enter Message to Send", ShadowToast.getTextOfLatestToast())
        send(a, "Hello Bilal")
        val today = SimpleDateFormat("dd MMM, yyyy").format(Date())
        assertEquals(listOf(today, "Hello Bilal"), texts(a))
        val sent = a.findViewById<RecyclerView>(R.id.recycler_gchat).getChildAt(1)
        assertEquals(R.drawable.ic_baseline_done_24, tickOf(sent))

        chatAs("uid-bilal", "bilal@example.com", 2)
        val b = launch(ChatActivity::class.java, chatWith("Asha Menon", "uid-asha"))
        idle()
        assertEquals(listOf(today, "Hello Bilal"), texts(b))
        assertEquals(R.drawable.ic_baseline_done_all_24, tickOf(sent))
        send(b, "Hi Asha")
        assertEquals(listOf(today, "Hello Bilal", "Hi Asha"), texts(a))
    }

    /** With a session but nobody signed in to chat, the screen signs up through signup_chat and then chats. */
    @Test
    fun signsUpThroughTheServerWhenNobodyIsSignedIn() {
        signIn()
        val chat = build(ChatActivity::class.java, Intent().putExtra("uuid", "uid-bilal")).setup()
        assertEquals("uid-asha", waitFor { Firebase.auth.currentUser }.uid)
        idle()
        send(chat.get(), "Hello Bilal")
        assertEquals("Hello Bilal", texts(chat.get()).last())
    }

    /** A long chat shows its newest messages, and a new one joins them. */
    @Test
    fun longChatShowsTheNewestMessages() {
        chatAs("uid-asha", "asha@example.com", 1)
        conversation("c1", "uid-asha", "uid-bilal")
        repeat(201) { message("c1", "uid-bilal", "m$it", Date(it * 1000L)) }
        val chat = launch(ChatActivity::class.java, chatWith("Bilal Qureshi", "uid-bilal"))
        idle()
        assertEquals("m200", texts(chat).last())
        send(chat, "Hello Bilal")
        assertEquals("Hello Bilal", texts(chat).last())
    }

    /** A tap on Send before the chat has found the earlier conversation waits for it; the message then joins that conversation. */
    @Test
    fun sendingAtOnceJoinsTheEarlierConversation() {
        chatAs("uid-asha", "asha@example.com", 1)
        conversation("c1", "uid-asha", "uid-bilal")
        message("c1", "uid-bilal", "earlier", Date())
        val chat = build(ChatActivity::class.java, chatWith("Bilal Qureshi", "uid-bilal")).create()
        send(chat.get(), "Hello Bilal")
        chat.start().resume().visible()
        send(chat.get(), "Hello Bilal")
        assertEquals(listOf(SimpleDateFormat("dd MMM, yyyy").format(Date()), "earlier", "Hello Bilal"), texts(chat.get()))
    }

    /** A header comes before the first message of each day; the same day of another year is another day. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun dayHeadersMarkEachNewDayAcrossYears() {
        chatAs("uid-asha", "asha@example.com", 1)
        conversation("c1", "uid-asha", "uid-bilal")
        val at = SimpleDateFormat("yyyy-MM-dd HH:mm")
        listOf("2024-01-10 09:00", "2024-01-10 23:00", "2024-01-11 08:00", "2025-01-10 09:00")
            .forEachIndexed { i, t -> message("c1", "uid-bilal", "m$i", at.parse(t)!!) }
        val chat = launch(ChatActivity::class.java, chatWith("Bilal Qureshi", "uid-bilal"))
        idle()
        assertEquals(listOf("10 Jan, 2024", "m0", "m1", "11 Jan, 2024", "m2", "10 Jan, 2025", "m3"), texts(chat))
    }

    /** Incoming messages are marked read while the chat is in front, after a pause too, and not while it is stopped. */
    @Test
    fun marksIncomingMessagesReadOnlyWhileInFront() {
        chatAs("uid-asha", "asha@example.com", 1)
        conversation("c1", "uid-asha", "uid-bilal")
        val chat = build(ChatActivity::class.java, chatWith("Bilal Qureshi", "uid-bilal").putExtra("location", "c1")).setup()
        chat.pause().resume()
        message("c1", "uid-bilal", "after a pause", Date())
        idle()
        chat.pause().stop()
        message("c1", "uid-bilal", "while away", Date())
        idle()
        var unread: List<String>? = null
        FirebaseFirestore.getInstance().collection("conversations").document("c1").collection("messages")
            .whereEqualTo("read_at", null).addSnapshotListener { v, _ -> unread = v!!.map { it.getString("message")!! } }
        assertEquals(listOf("while away"), waitFor { unread })
    }
}
