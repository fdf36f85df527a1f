/*
 * Robolectric test of the matches screen. It signs in and waits for the first page of matches to
 * be bound in the RecyclerView. It then checks the match-count header, the top rows' names and
 * percentages, and one row's product chips. It also checks that scrolling binds a later row, and
 * that the booking button and a heading tap start the expected intents.
 */
package com.example.nm

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.nm.models.Exhibitor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AIMatchesTest : AppTest() {

    /** Paged matches, best first, with "N Matches" and product chips; B2B opens the booking, a tap the exhibitor. */
    @Test
    fun listsMatchesAndOpensBookingAndDetails() {
        signIn()
        val screen = launch(AIMatchesActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        // Rows are bound from a server reply, so the test waits until the second row has a heading
        // view.
        waitFor { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tvHeading) }
        assertEquals("6 Matches", screen.findViewById<TextView>(R.id.tvMatches).text.toString())
        fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Aurora Spinning Mills" to "100%", "Fibreline Yarns" to "100%"),
            (0..1).map { text(it, R.id.tvHeading) to text(it, R.id.tvMatch) })
        val chips = row(0).findViewById<ViewGroup>(R.id.chipGroup)
        assertEquals(listOf("Yarn", "Fabric"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })
        // Scrolling to position 5 makes the list bind that row from the paged matches; the test
        // waits until the expected company name appears there.
        list.scrollToPosition(5)
        waitFor { list.findViewHolderForAdapterPosition(5)?.itemView?.findViewById<TextView>(R.id.tvHeading)?.takeIf { it.text == "Evergreen Fabrics" } }
        // Scrolling back binds row 0 again; row() below needs a non-null holder.
        list.scrollToPosition(0)
        waitFor { list.findViewHolderForAdapterPosition(0) }

        row(0).findViewById<android.view.View>(R.id.btB2b).performClick()
        val book = shadowOf(screen).nextStartedActivity
        assertEquals(B2BMeetingScheduleActivity::class.java.name, book.component?.className)
        // The booking intent carries the first row's exhibitor id under exhibitor_id.
        assertEquals(1, book.getIntExtra("exhibitor_id", 0))
        row(1).findViewById<android.view.View>(R.id.tvHeading).performClick()
        val details = shadowOf(screen).nextStartedActivity
        // A heading tap passes the exhibitor's id as _id and the whole model as the Serializable
        // _model extra.
        assertEquals(6, details.getIntExtra("_id", 0))
        assertEquals("Fibreline Yarns", (details.getSerializableExtra("_model") as Exhibitor).company_name)
    }
}
