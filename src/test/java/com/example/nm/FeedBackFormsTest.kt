/*
 * Tests the feedback form screen: it shows earlier answers, marks unanswered required questions in
 * red and posts the form. open launches the screen and waits until the four question rows exist,
 * and Row wraps each row's views. submit clicks the button and returns the toast it produces.
 * saved reads the stored answers straight from the API, so a test can see what was posted without
 * the UI. The first test answers and submits, then reopens the screen to see the answers again.
 * The second test compares the red marks with what saved returns.
 */
package com.example.nm

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The feedback form. */
class FeedBackFormsTest : AppTest() {

    /**
     * Looks up each view inside this row's own root, because every row reuses the same ids and a
     * lookup on the activity would return the first row's views.
     */
    private class Row(val root: View) {
        val question: TextView = root.findViewById(R.id.question)
        val options: RadioGroup = root.findViewById(R.id.rgForOptions)
        val remarks: EditText = root.findViewById(R.id.remarks)
        /**
         * Null when no option is checked: checkedRadioButtonId is then -1, so findViewById finds
         * nothing.
         */
        val checked get() = options.findViewById<RadioButton>(options.checkedRadioButtonId)?.text?.toString()
        /**
         * The form marks a missing required answer by painting the question's text in the red
         * resource colour, so red compares the current colour with it.
         */
        val red get() = question.currentTextColor == ContextCompat.getColor(root.context, R.color.red)
        /**
         * Clicks the first option whose label equals the text. first throws if no label matches,
         * and the cast requires every child of the group to be a RadioButton.
         */
        fun choose(option: String) = (0 until options.childCount).map { options.getChildAt(it) as RadioButton }.first { it.text == option }.performClick()
    }

    /**
     * Questions arrive asynchronously, so the test waits until the list holds exactly four
     * children before wrapping them as Rows in screen order.
     */
    private fun open(): Pair<FeedBackFormsActivity, List<Row>> {
        val a = launch(FeedBackFormsActivity::class.java)
        val list = a.findViewById<ViewGroup>(R.id.llForQuestions)
        waitFor { list.takeIf { it.childCount == 4 } }
        return a to (0 until 4).map { Row(list.getChildAt(it)) }
    }

    private fun submit(a: FeedBackFormsActivity): String {
        // Clears earlier toasts before the click, so the text that is returned comes from this
        // submit and not from an earlier one.
        ShadowToast.reset()
        a.findViewById<View>(R.id.btSubmit).performClick()
        return waitForToast()
    }

    /** The visitor's saved answers, by question id: "option|remarks". */
    private fun saved(): Map<Int, String> {
        // Fetches the feedback for event 1 with the token stored in prefs and keeps only entries
        // whose feedback_values are not null. For example, option 13 with the remark Crowded
        // becomes 1 to "13|Crowded", and a missing or JSON-null option prints as null.
        val fb = JSONObject(ApiInterface.createAuth(prefs.getString("token", "")!!).getFeedback(1).execute().body()!!.string())
            .getJSONArray("feedback")
        return (0 until fb.length()).map { fb.getJSONObject(it) }.filter { !it.isNull("feedback_values") }.associate {
            val v = it.getJSONObject("feedback_values")
            it.getInt("feedback_id") to "${v.opt("feedback_option_id")}|${v.optString("remarks")}"
        }
    }

    @Test
    fun showsEarlierAnswersFlagsMissingOnesAndPostsTheForm() {
        signIn()
        val (a, rows) = open()
        assertEquals(listOf("Q1. How would you rate the expo overall?", "Q2. Were the B2B meetings useful?",
            "Q3. Which exhibitor impressed you most?", "Q4. Any suggestions for next year?"), rows.map { it.question.text.toString() })
        assertEquals(listOf("Excellent", "Good", "Average", "Poor"), (0 until 4).map { (rows[0].options.getChildAt(it) as RadioButton).text })
        // Only the first question starts with a checked option; its remarks and the third
        // question's text answer come back as well.
        assertEquals(listOf("Good", null, null, null), rows.map { it.checked })
        assertEquals(listOf("Well organised", "", "Delta Knit Machines", ""), rows.map { it.remarks.text.toString() })
        val rating = a.findViewById<RatingBar>(R.id.rBar)
        assertEquals(4f, rating.rating)

        // A remark of a single space still counts as empty, so question 3 alone turns red and the
        // screen stays open.
        rows[2].remarks.setText(" ")
        assertEquals("Please fill the required fields shown in red", submit(a))
        assertEquals(listOf(false, false, true, false), rows.map { it.red })
        assertFalse(a.isFinishing)

        rows[2].remarks.setText("Aurora Looms")
        rows[1].choose("Yes")
        rating.rating = 5f
        assertEquals("Thank you for your feedback", submit(a))
        assertTrue(a.isFinishing)

        // Reopening loads what was just posted: the new choice for question 2, the changed remark
        // and the rating of 5.
        val (again, rows2) = open()
        assertEquals(listOf("Good", "Yes", null, null), rows2.map { it.checked })
        assertEquals("Aurora Looms", rows2[2].remarks.text.toString())
        assertEquals(5f, again.findViewById<RatingBar>(R.id.rBar).rating)
    }

    /**
     * Answers are built per type: 20 needs a checked option (sent with its remarks), 10 needs
     * remarks (sent without an option); a required one left open turns red and stops the post, an
     * optional one left open is left out.
     */
    @Test
    fun buildsAnswersByTypeAndRequiredFlag() {
        // This sign-in starts with an empty form. An untouched submit marks questions 1 and 3 red
        // and posts nothing, so saved() is still empty.
        signIn("bilal@example.com", 2)
        val (a, rows) = open()
        submit(a)
        assertEquals(listOf(true, false, true, false), rows.map { it.red })
        assertEquals(emptyMap<Int, String>(), saved())

        rows[0].choose("Average")
        rows[0].remarks.setText("Crowded")
        rows[2].remarks.setText("Coral Dyes")
        rows[3].remarks.setText("More seating")
        assertEquals("Thank you for your feedback", submit(a))
        assertEquals(listOf(false, false, false, false), rows.map { it.red })
        // Question 2 stays unanswered and is left out. Option 13 is the id sent for Average, and
        // the text answers carry no option.
        assertEquals(mapOf(1 to "13|Crowded", 3 to "null|Coral Dyes", 4 to "null|More seating"), saved())
    }
}
