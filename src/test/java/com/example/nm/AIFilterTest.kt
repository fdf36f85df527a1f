/*
 * Robolectric tests for the preference filter screen and the multi-select spinner it builds. Each
 * screen test signs in, launches the screen and waits until the form container holds two
 * MultiSpinners, which shows the server's form has been rendered. toggle then works a spinner's
 * dialog the way a user taps it. The tests check the prefilled values, the required-field toasts,
 * the saved update with its stored flag, and that the match count on the matches screen follows
 * the saved choices.
 */
package com.example.nm

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.nm.lib.MultiSpinner
import com.example.nm.models.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AIFilterTest : AppTest() {

    /**
     * Depth-first walk that returns every view of cls under v in layout order, v included; a
     * matching view is not searched further, so same-class views nested inside it are not
     * returned.
     */
    private fun <T : View> all(v: View, cls: Class<T>): List<T> =
        if (cls.isInstance(v)) listOf(cls.cast(v)!!) else if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), cls) } else emptyList()

    private fun open(): AIFilterActivity {
        val screen = launch(AIFilterActivity::class.java)
        // The form is built from a server reply, so the screen is ready only once both spinners
        // exist; the lambda gives null until the count is exactly two.
        waitFor { all(screen.findViewById(R.id.llForFilter), MultiSpinner::class.java).takeIf { it.size == 2 } }
        return screen
    }

    /** Taps the given entries in the spinner's dialog, then OK. */
    private fun toggle(spinner: MultiSpinner, vararg positions: Int) {
        // Clicking opens the spinner's AlertDialog, which is then taken as the latest dialog
        // shown.
        spinner.performClick()
        shadowOf(Looper.getMainLooper()).idle() // lays the list out, which checks the chosen entries
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Each tap flips the checked state at that position, so an entry already chosen is cleared
        // and an unchosen one is added.
        positions.forEach { dialog.listView.performItemClick(null, it, it.toLong()) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The saved choices prefilled; new ones posted, toasted, flag stored, closed; the matches follow them. */
    @Test
    fun savesPreferencesAndTheMatchesFollow() {
        signIn()
        val screen = open()
        val form = screen.findViewById<ViewGroup>(R.id.llForFilter)
        val (industry, products) = all(form, MultiSpinner::class.java)
        val years = all(form, EditText::class.java).single()
        // Keeps the non-EditText TextViews whose grandparent is the form, which picks out the
        // field labels and leaves out the values inside each field.
        assertEquals(listOf("Industry", "Years in business", "Products"), all(form, TextView::class.java).filter { it !is EditText && it.parent.parent == form }.map { it.text.toString() })
        assertEquals(listOf("Spinning,Weaving", "10", "Yarn,Looms"), listOf(industry.selectedItem, years.text.toString(), products.selectedItem))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvFlag).visibility)
        // Tapping entries that are already chosen clears them, so each spinner ends with a single
        // new choice, as the assertion below shows.
        toggle(industry, 0, 1, 3)
        // Clearing years shows that field is not required, since Apply still succeeds below.
        years.setText("")
        toggle(products, 0, 2, 4)
        assertEquals(listOf("Dyes & chemicals", "Dyes"), listOf(industry.selectedItem, products.selectedItem))
        screen.findViewById<View>(R.id.btApply).performClick()
        assertEquals("Preferences updated successfully", waitForToast())
        assertTrue(screen.isFinishing)
        assertEquals(1, prefs.getInt("flag_preference", -1))
        val matches = launch(AIMatchesActivity::class.java).findViewById<TextView>(R.id.tvMatches)
        // The matches screen fetches its count, so the test waits for non-empty text; the single
        // match reflects the new choices.
        assertEquals("1 Matches", waitFor { matches.text.toString().takeIf { it.isNotEmpty() } })
    }

    /** With flag_preference 0 the flag text shows; Apply toasts each missing required field and posts nothing; with no product categories none is asked for. */
    @Test
    fun requiredFieldsStopApply() {
        // This user has no saved choices, so both required spinners start empty.
        signIn("bilal@example.com", 2)
        prefs.edit().putInt("flag_preference", 0).commit()
        val screen = open()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvFlag).visibility)
        screen.findViewById<View>(R.id.btApply).performClick()
        assertTrue(ShadowToast.showedToast("Please Choose at least one Industry"))
        assertTrue(ShadowToast.showedToast("Please Choose at least one Product Category"))
        val (industry, _) = all(screen.findViewById(R.id.llForFilter), MultiSpinner::class.java)
        toggle(industry, 1)
        // Reset so the count below holds only the toasts from the second Apply.
        ShadowToast.reset()
        screen.findViewById<View>(R.id.btApply).performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("Please Choose at least one Product Category", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertEquals(0, prefs.getInt("flag_preference", -1))

        // Reads the screen's private form model by reflection, empties its categories and renders
        // it again through setData, so the form is rebuilt with one spinner.
        val models = AIFilterActivity::class.java.getDeclaredField("models").apply { isAccessible = true }.get(screen) as Preferences
        models.product_category = ArrayList() // as the server sends for an event without products
        AIFilterActivity::class.java.getDeclaredMethod("setData", Preferences::class.java).apply { isAccessible = true }.invoke(screen, models)
        // After the rebuild only the industry spinner remains, so one choice fills every required
        // field and Apply succeeds.
        toggle(all(screen.findViewById(R.id.llForFilter), MultiSpinner::class.java).single(), 1)
        ShadowToast.reset()
        screen.findViewById<View>(R.id.btApply).performClick()
        assertEquals("Preferences updated successfully", waitForToast())
        assertTrue(screen.isFinishing)
    }

    /** MultiSpinner: out-of-range indices ignored, selection returned in order, the hint or the chosen names shown. */
    @Test
    fun multiSpinnerSelection() {
        val spinner = MultiSpinner(RuntimeEnvironment.getApplication(), null, "Select")
        spinner.showHint = true
        spinner.setItems(arrayOf("A", "B", "C"))
        assertEquals("Select", spinner.selectedItem)
        // Indices 5 and -1 fall outside the three items and are dropped; the rest come back in
        // ascending order, 0 then 2.
        spinner.setItemSelected(listOf(2, 5, -1, 0))
        assertEquals(listOf(0, 2), spinner.getItemsSelected())
        assertEquals("A,C", spinner.selectedItem)
        // With all set to true, every item is chosen whatever list is passed.
        spinner.setItemSelected(listOf(1), all = true)
        assertEquals(listOf(0, 1, 2), spinner.getItemsSelected())
        spinner.showHint = false
        // With the hint off and nothing chosen, the shown text is empty rather than the hint.
        spinner.setItemSelected(emptyList())
        assertEquals("", spinner.selectedItem)
    }
}
