/*
 * Exercises the exhibitors list and the exhibitor details screen against the test server. The list
 * shows five rows a page plus a trailing loader row, filters through the search box and refreshes
 * on a pull. Tapping a row hands the details screen an intent carrying _id and the Exhibitor as
 * _model. openAuroraFromList replays that hand-off, so the details tests start from the intent the
 * list produced. The chat test switches the chat entry on through the shared
 * Global.EXHIBITOR_ARRAY for its own duration only.
 */
package com.example.nm

import android.content.Intent
import android.os.Parcel
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import com.example.nm.models.Exhibitor
import com.example.nm.models.FormOptions
import com.example.nm.models.FormValue
import com.example.nm.models.Forms
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ExhibitorsTest : AppTest() {

    /**
     * mapNotNull skips children without a tvHeading, such as the loader row, so only exhibitor
     * names are returned.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvHeading)?.text?.toString() }

    /** Opens the list, waits for Aurora's row and taps it: the intent the list gives the details. */
    private fun openAuroraFromList(): Intent {
        signIn()
        val screen = launch(ExhibitorsListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { names(list).takeIf { "Aurora Spinning Mills" in it } }
        // Aurora is the first row; the started intent is captured rather than launched, so each
        // caller launches the details itself.
        list.getChildAt(0).performClick()
        return shadowOf(screen).nextStartedActivity
    }

    /** Pages to the end (loader row until then), searches by submit and icon, clearing reloads, refresh, tap opens the details. */
    @Test
    fun listsPagesSearchesAndOpensDetails() {
        signIn()
        val screen = launch(ExhibitorsListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.takeIf { it.itemCount == 6 } } // five rows and the loader row
        // Scrolling to the loader row at position 5 asks for the next page.
        list.scrollToPosition(5)
        waitFor { list.adapter?.takeIf { it.itemCount == 7 } } // seven rows, last page: no loader
        val search = screen.findViewById<SearchView>(R.id.etSearch)
        // Submitting the query searches straight away.
        search.setQuery("weave", true)
        waitFor { names(list).takeIf { it == listOf("Global Weave Tech") } }
        // Without submit the query is only typed; the search icon then runs it.
        search.setQuery("dyes", false)
        screen.findViewById<View>(R.id.iconSearch).performClick()
        waitFor { names(list).takeIf { it == listOf("Coral Dyes & Chemicals") } }
        search.setQuery("", false)
        waitFor { list.adapter?.takeIf { it.itemCount == 6 } } // all again: five rows and the loader row
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
        pull(swipe)
        // Waiting on both the finished refresh and the count stops the check from passing on the
        // list as it was before the pull.
        waitFor { list.adapter?.takeIf { !swipe.isRefreshing && it.itemCount == 6 } }
        list.getChildAt(1).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ExhibitorDetailsActivity::class.java.name, intent.component?.className)
        assertEquals(2, intent.getIntExtra("_id", 0))
        val model = intent.getSerializableExtra("_model") as Exhibitor
        assertEquals("Bharat Looms Ltd", model.company_name)
        // On a device the extras are parcelled; an exhibitor with its form and values must survive it.
        model.exhibitor_form_event = arrayListOf(Forms(101, "Industry", 1, 20, arrayListOf(FormOptions(1001, 101, "Spinning")), null))
        model.exhibitor_form_values = arrayListOf(FormValue(101, "1001"))
        // writeBundle serializes the Serializable model, so any object reachable from it that
        // cannot be serialized fails the test here.
        Parcel.obtain().writeBundle(intent.extras)
    }

    /** Exhibitor details with chat switched on: the entry stays once details load and offers the people with a chat id. */
    @Test
    fun chatEntryOffersThePeople() {
        // EXHIBITOR_ARRAY is shared static state; adding "chat" shows the chat entry, and the
        // finally block removes it, so later tests see the usual screen even when an assertion
        // fails.
        Global.EXHIBITOR_ARRAY.add("chat")
        try {
            val screen = launch(ExhibitorDetailsActivity::class.java, openAuroraFromList())
            // Five sections mean the details have loaded; the chat entry must still be visible
            // after that.
            waitFor { screen.findViewById<LinearLayout>(R.id.layout_items).takeIf { it.childCount == 5 } }
            val chat = screen.findViewById<View>(R.id.llChat)
            assertEquals(View.VISIBLE, chat.visibility)
            chat.performClick()
            val picker = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(listOf("Ravi Kumar", "Meera Iyer"), (0 until picker.listView.adapter.count).map { picker.listView.adapter.getItem(it).toString() })
            // Position 1 picks the second person, Meera Iyer, whose chat id goes out as uuid.
            picker.listView.performItemClick(null, 1, 1)
            assertEquals("uid-meera", shadowOf(screen).nextStartedActivity.getStringExtra("uuid"))
        } finally {
            Global.EXHIBITOR_ARRAY.remove("chat")
        }
    }

    /** Exhibitor details: header and sections from the server, each section toggles, links, add contact, B2B and notes. */
    @Test
    fun showsDetailsSectionsAndMenus() {
        val screen = launch(ExhibitorDetailsActivity::class.java, openAuroraFromList())
        val items = screen.findViewById<LinearLayout>(R.id.layout_items)
        waitFor { items.takeIf { it.childCount == 5 } }
        assertEquals("Aurora Spinning Mills", screen.findViewById<TextView>(R.id.tvname).text.toString())
        assertEquals("Coimbatore,India", screen.findViewById<TextView>(R.id.tvLocation).text.toString())
        assertEquals(listOf("Description", "Products & Services", "Brochures", "Certifications", "Videos"),
            (0 until 5).map { items.getChildAt(it).findViewById<TextView>(R.id.tvHeading).text.toString() })
        val brochures = items.getChildAt(2)
        val body = brochures.findViewById<ViewGroup>(R.id.llForBrochures)
        brochures.findViewById<View>(R.id.llhead).performClick()
        assertEquals(View.VISIBLE, body.visibility)
        assertEquals(listOf("Yarn catalogue 2026", "Recycled blends"), visibleTexts(body))
        ((body.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        assertEquals("${server.baseUrl}/media/aurora-catalogue.pdf", shadowOf(screen).nextStartedActivity.dataString)
        // A second tap on the head collapses the section again.
        brochures.findViewById<View>(R.id.llhead).performClick()
        assertEquals(View.GONE, body.visibility)
        // Products & Services lists its items as chips.
        val chips = items.getChildAt(1).findViewById<ViewGroup>(R.id.chipGrp)
        assertEquals(listOf("Yarn", "Fabric"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })

        screen.findViewById<View>(R.id.llContacts).performClick()
        val contact = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, contact.action)
        assertEquals("sales@aurora.example", contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
        screen.findViewById<View>(R.id.llB2b).performClick()
        // B2B gets the exhibitor's id, 1 for Aurora.
        assertEquals(1, shadowOf(screen).nextStartedActivity.getIntExtra("exhibitor_id", 0))
        screen.findViewById<View>(R.id.llNotes).performClick()
        val notes = shadowOf(screen).nextStartedActivity
        assertEquals(NotesActivity::class.java.name, notes.component?.className)
        // Notes get the exhibitor's _id 1 and _type 20.
        assertEquals(listOf(1, 20), listOf(notes.getIntExtra("_id", 0), notes.getIntExtra("_type", 0)))
    }
}
