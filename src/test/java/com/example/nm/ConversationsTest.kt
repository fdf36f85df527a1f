package com.example.nm

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ConversationsTest : AppTest() {

    /** DateUtils.isToday reads Robolectric's clock: set it to now. */
    @Before
    fun now() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    private fun rows(list: ConversationsActivity) = list.findViewById<RecyclerView>(R.id.recycler)

    /** B sees A's new chat with A's name, the message, its time and one unread; a tap opens it, and A's list then shows the double tick. */
    @Test
    fun listsTheNewConversationAndOpensIt() {
        chatAs("uid-asha", "asha@example.com", 1)
        send(launch(ChatActivity::class.java, chatWith("Bilal Qureshi", "uid-bilal")), "Hello Bilal")

        chatAs("uid-bilal", "bilal@example.com", 2)
        val b = launch(ConversationsActivity::class.java)
        idle()
        val shown = visibleTexts(rows(b))
        assertEquals(listOf("Asha Menon", "Hello Bilal", "1"), shown - shown[2])
        assertTrue(shown[2].matches(Regex("\\d\\d:\\d\\d [AP]M")))
        rows(b).getChildAt(0).performClick()
        launch(ChatActivity::class.java, shadowOf(b).nextStartedActivity)
        idle()
        assertEquals(listOf("Asha Menon", "Hello Bilal", shown[2]), visibleTexts(rows(b)))

        chatAs("uid-asha", "asha@example.com", 1)
        val a = launch(ConversationsActivity::class.java)
        idle()
        val tick = rows(a).getChildAt(0).findViewById<ImageView>(R.id.tick)
        assertEquals(View.VISIBLE, tick.visibility)
        assertEquals(R.drawable.ic_baseline_done_all_24, shadowOf(tick.drawable).createdFromResId)
    }

    /** Rows sort by last message time, oldest first (none before any); the count is the other user's unread; older times read "yesterday" or the date. */
    @Test
    fun sortsByLastMessageAndCountsTheOtherUsersUnread() {
        chatAs("uid-asha", "asha@example.com", 1)
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        conversation("c-bilal", "uid-asha", "uid-bilal")
        message("c-bilal", "uid-bilal", "b1", Date(now - day - 4000))
        message("c-bilal", "uid-bilal", "b2", Date(now - day - 3000), Date(now - day - 2500))
        message("c-bilal", "uid-bilal", "b3", Date(now - day - 2000))
        message("c-bilal", "uid-asha", "a1", Date(now - day - 1000))
        conversation("c-chen", "uid-asha", "uid-chen")
        message("c-chen", "uid-chen", "c1", Date(now - 3 * day))
        conversation("c-dan", "uid-asha", "uid-daniela")
        val list = launch(ConversationsActivity::class.java)
        idle()
        val date = SimpleDateFormat("dd/MMM/yy").format(Date(now - 3 * day))
        assertEquals(listOf("Daniela Rossi", "Chen Wei", "c1", date, "1", "Bilal Qureshi", "a1", "yesterday", "2"),
            visibleTexts(rows(list)))

        message("c-chen", "uid-chen", "c2", Date())
        idle()
        assertEquals(listOf("Daniela Rossi", "Bilal Qureshi", "Chen Wei"),
            visibleTexts(rows(list)).filter { it.contains(" ") && it != "yesterday" && !it.contains(":") })
    }

    /** A changed profile renames its row instead of adding one; a conversation moved to another thread follows that thread alone. */
    @Test
    fun followsProfileAndThreadChanges() {
        chatAs("uid-asha", "asha@example.com", 1)
        conversation("c1", "uid-asha", "uid-bilal")
        message("c1", "uid-bilal", "b1", Date())
        val list = launch(ConversationsActivity::class.java)
        idle()
        FirebaseFirestore.getInstance().collection("users").document("uid-bilal").update(mapOf("name" to "Bilal Q"))
        conversation("c2", "uid-asha", "uid-bilal")
        message("c2", "uid-bilal", "b2", Date())
        idle()
        message("c1", "uid-bilal", "b3", Date())
        idle()
        val shown = visibleTexts(rows(list))
        assertEquals(listOf("Bilal Q", "b2", "1"), shown - shown[2])
    }
}
