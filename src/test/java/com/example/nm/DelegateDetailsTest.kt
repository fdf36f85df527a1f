/*
 * Opens the delegate details screen for a speaker and for a visitor, and checks the fields shown
 * and the intents its taps start. It also checks the toasts for a speaker with nothing to add and
 * for a launch without a type. Each launch passes the person as _id and _type extras; loaded, then
 * idle, waits for the fetched details before anything is read.
 */
package com.example.nm

import android.content.Intent
import android.provider.ContactsContract.Intents.Insert
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test

class DelegateDetailsTest : ContentTest() {

    private fun person(id: Int, type: Int) = Intent().putExtra("_id", id).putExtra("_type", type)

    /**
     * The name field stays empty until the details arrive, so a non-empty name marks the load.
     */
    private fun loaded(screen: DelegateDetailsActivity) =
        waitFor { screen.findViewById<TextView>(R.id.speakerDetailsName).text.toString().takeIf { it.isNotEmpty() } }

    /** A speaker: fields, the sessions card opening the session, add contact, e-mail, dial, notes, photo. */
    @Test
    fun showsASpeakerAndOpensItsActions() {
        signIn()
        val photo = "${server.baseUrl}/media/delegate-1.png"
        val screen = launch(DelegateDetailsActivity::class.java, person(1, 30).putExtra("photo", photo).putExtra("name", "Kavita Rao"))
        loaded(screen)
        idle()
        // The name shows twice; these ten texts sit at indices 0 to 9.
        assertEquals(listOf("Kavita Rao", "Kavita Rao", "Director of Research", "Indian Fibre Institute", "Contacts", "Notes",
            "+91 98450 10001", "kavita@speakers.example", "IN", "Sessions"), texts(screen))
        val card = screen.findViewById<ViewGroup>(R.id.layout_items).getChildAt(0)
        val rows = card.findViewById<ViewGroup>(R.id.llForTexts)
        // The sessions card starts collapsed; tapping its head expands it, which puts the session
        // title right after those ten texts, at index 10.
        assertEquals(View.GONE, rows.visibility)
        card.findViewById<View>(R.id.llhead).performClick()
        idle()
        assertEquals("Keynote: Circular fibres", texts(screen)[10])
        // The first session row opens the session with _id 2.
        assertEquals(2, tap(screen, rows.getChildAt(0)).getIntExtra("_id", 0))

        val contact = tap(screen, screen.findViewById(R.id.llContacts))
        assertEquals(listOf("Kavita Rao", "Indian Fibre Institute", "kavita@speakers.example", "+91 98450 10001"),
            listOf(Insert.NAME, Insert.COMPANY, Insert.EMAIL, Insert.PHONE).map { contact.getStringExtra(it) })
        val mail = tap(screen, screen.findViewById(R.id.tvEmail))
        // The e-mail tap starts a chooser; the mailto intent rides inside it as EXTRA_INTENT.
        assertEquals("mailto:kavita@speakers.example", (mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.dataString)
        // The dial URI carries the number as shown, spaces included.
        assertEquals("tel:+91 98450 10001", tap(screen, screen.findViewById(R.id.tvPhoneNo)).dataString)
        val notes = tap(screen, screen.findViewById(R.id.llNotes))
        // Notes get the same _id and _type the screen was opened with.
        assertEquals(listOf(NotesActivity::class.java.name, 1, 30), listOf(notes.component?.className, notes.getIntExtra("_id", 0), notes.getIntExtra("_type", 0)))
        val viewer = tap(screen, screen.findViewById(R.id.speakerImage))
        assertEquals(listOf(PhotoActivity::class.java.name, photo, "Kavita Rao"), listOf(viewer.component?.className, viewer.getStringExtra("photo"), viewer.getStringExtra("name")))
    }

    /** A visitor (type 10) shows name, company and country, hides a missing phone, and notes as type 10; a
     * speaker without e-mail or phone has nothing to add to contacts; without a type nothing is fetched. */
    @Test
    fun visitorFieldsAndTheFallbacks() {
        signIn()
        val visitor = launch(DelegateDetailsActivity::class.java, person(3, 10))
        loaded(visitor)
        idle()
        assertEquals(listOf("Chen Wei", "Chen Wei", "Wei Knitwear", "Contacts", "Notes", "chen@example.com", "China"), texts(visitor))
        assertEquals(10, tap(visitor, visitor.findViewById(R.id.llNotes)).getIntExtra("_type", 0))

        val nadia = launch(DelegateDetailsActivity::class.java, person(5, 30))
        loaded(nadia)
        nadia.findViewById<View>(R.id.llContacts).performClick()
        assertEquals("No Data to add", waitForToast())

        launch(DelegateDetailsActivity::class.java)
        assertEquals("Unknown Type", waitForToast())
    }
}
