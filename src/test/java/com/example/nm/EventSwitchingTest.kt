package com.example.nm

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.example.nm.models.EventSwitching
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class EventSwitchingTest : AppTest() {

    /** The server's events are listed, and a tap opens the e-mail step with that event. */
    @Test
    fun listsTheServersEventsAndOpensTheEmailStep() {
        val activity = launch(EventSwitchingActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rvEvents)
        waitFor { list.adapter?.takeIf { it.itemCount == 2 } }
        shadowOf(Looper.getMainLooper()).idle()
        list.getChildAt(1).performClick()
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(LoginPageEmailActivity::class.java.name, intent.component?.className)
        assertEquals("NM Food & Agri Summit 2026", (intent.getSerializableExtra("_model") as EventSwitching).event_name)
    }

    /** A stale token on the home screen clears the session and returns to the event list. */
    @Test
    fun aStaleTokenOnHomeLogsOut() {
        signIn()
        prefs.edit().putString("token", "stale").commit()
        val home = launch(HomePageActivity::class.java)
        val intent = nextStarted(home)
        assertEquals(EventSwitchingActivity::class.java.name, intent.component?.className)
        assertEquals(null, prefs.getString("token", null))
    }
}
