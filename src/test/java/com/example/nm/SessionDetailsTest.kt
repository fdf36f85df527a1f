/*
 * Opens the session details screen by id alone and checks the texts it loads and lays out. It also
 * checks the nested speaker list, whose rows start the delegate screen, and the toast shown when
 * the screen gets neither a model nor an id.
 */
package com.example.nm

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test

class SessionDetailsTest : ContentTest() {

    /** Title, date, times, the sub-programmes with their speakers; a speaker opens their details. */
    @Test
    fun showsTheSessionWithItsSpeakers() {
        signIn()
        // Only _id is passed, with no _model, so the screen has to load the session by that id.
        val screen = launch(SessionDetailsActivity::class.java, Intent().putExtra("_id", 2))
        val subs = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { subs.adapter?.takeIf { it.itemCount == 2 } }
        idle()
        val shown = texts(screen)
        assertEquals(listOf("Session Details", "Future of Sustainable Textiles", "10 Mar 26", "10:00 AM - 12:00 PM"), shown.take(4))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvLocalTime).visibility)
        // drop(5) skips the first five texts: the four checked above plus one the test leaves
        // unchecked. take(6) then covers both sub-programmes with their speakers.
        assertEquals(listOf("Keynote: Circular fibres", "Kavita Rao", "Director of Research", "Indian Fibre Institute", "Panel: Water-free dyeing", "James O'Connor"),
            shown.drop(5).take(6))

        // Each sub-programme row holds its own speaker list, found here inside the first row.
        val speakers = (subs.getChildAt(0) as ViewGroup).findViewById<RecyclerView>(R.id.recyclerView)
        val person = tap(screen, speakers.getChildAt(0))
        assertEquals(DelegateDetailsActivity::class.java.name, person.component?.className)
        assertEquals(listOf(1, 30, "Kavita Rao", "${server.baseUrl}/media/delegate-1.png"),
            listOf(person.getIntExtra("_id", 0), person.getIntExtra("_type", 0), person.getStringExtra("name"), person.getStringExtra("photo")))
    }

    /** Without a model or an id there is nothing to show. */
    @Test
    fun withoutModelOrIdSaysSo() {
        signIn()
        launch(SessionDetailsActivity::class.java)
        assertEquals("Model not found", waitForToast())
    }
}
