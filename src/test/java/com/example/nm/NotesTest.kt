/*
 * Launches the notes screen for the item named by the _id and _type extras, saves a note and
 * launches again to see that the note loads back.
 */
package com.example.nm

import android.content.Intent
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NotesTest : ContentTest() {

    /** Save posts the note, toasts the server's message and closes; reopening shows the saved note. */
    @Test
    fun savesTheNoteAndShowsItOnReopening() {
        signIn()
        // The same intent is used for both launches, so the second one loads the note saved by the
        // first.
        val speaker = Intent().putExtra("_id", 1).putExtra("_type", 30)
        val notes = launch(NotesActivity::class.java, speaker)
        waitFor { notes.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).takeIf { !it.isRefreshing } }
        val field = notes.findViewById<EditText>(R.id.etNotes)
        assertEquals("", field.text.toString())
        field.setText("Ask about the recycling pilot.")
        notes.findViewById<android.view.View>(R.id.btSave).performClick()
        assertEquals("Note saved successfully", waitForToast())
        assertTrue(notes.isFinishing)

        val again = launch(NotesActivity::class.java, speaker).findViewById<EditText>(R.id.etNotes)
        // The note loads asynchronously, so the test waits until the field is no longer empty.
        assertEquals("Ask about the recycling pilot.", waitFor { again.text.toString().takeIf { it.isNotEmpty() } })
    }
}
