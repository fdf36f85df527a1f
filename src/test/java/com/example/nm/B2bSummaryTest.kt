/*
 * Drives the B2B summary screen end to end and checks its B2B helper directly. One test loads the
 * meetings table, pages it with Prev/Next and sorts it by header taps. The other maps status codes
 * and sort states to labels, colours and arrow drawables. The two agree: the row asserted green is
 * the "Confirmed" one, and the arrows asserted after each sort are the ones getArrowImage returns
 * for the matching pair.
 */
package com.example.nm

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class B2bSummaryTest : AppTest() {

    /**
     * Reads a row as text: every cell is a ViewGroup whose first child is the TextView, so a cell
     * laid out any other way makes the cast fail.
     */
    private fun cells(row: View) = (0 until (row as TableRow).childCount).map { ((row.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }

    /**
     * Header cells 0, 1 and 4 (Time, Company, Status) each hold an ImageView tagged "arrow"; the
     * shadow's createdFromResId turns its drawable back into the R.drawable id compared below.
     */
    private fun arrows(table: TableLayout) = (table.getChildAt(0) as TableRow).let { h ->
        listOf(0, 1, 4).map { shadowOf((h.getChildAt(it) as ViewGroup).findViewWithTag<ImageView>("arrow").drawable).createdFromResId }
    }

    /** My meetings coloured by status, two pages with Prev/Next, sorting by a column flips its arrow. */
    @Test
    fun tablePagesAndSorts() {
        signIn()
        val screen = launch(B2bSummaryActivity::class.java)
        val table = screen.findViewById<TableLayout>(R.id.tableLayoutForB2b)
        val page = screen.findViewById<TextView>(R.id.pageNo)
        val prev = screen.findViewById<View>(R.id.btPrev)
        val next = screen.findViewById<View>(R.id.btNext)
        // The page label shows that the first load has finished; row 0 is the header, so meetings
        // start at child 1.
        waitFor { page.takeIf { it.text == "Page: 1/2" } }
        assertEquals(listOf("Time", "Company", "Contact", "Venue", "Status"), cells(table.getChildAt(0)))
        assertEquals(listOf("2026-03-10 10:00", "Aurora Spinning Mills", "Ravi Kumar", "Hall A, Chennai Trade Centre", "Confirmed"), cells(table.getChildAt(1)))
        assertEquals(listOf("2026-03-11 10:30", "Delta Knit Machines", "Karl Weber", "Cafe lounge", "Pending"), cells(table.getChildAt(3)))
        // Confirmed is status 30, which the other test maps to pistaGreen.
        assertEquals(ContextCompat.getColor(screen, R.color.pistaGreen), (table.getChildAt(1).background as ColorDrawable).color)
        assertEquals(listOf(false, true), listOf(prev.isEnabled, next.isEnabled))
        next.performClick()
        waitFor { page.takeIf { it.text == "Page: 2/2" } }
        assertEquals(listOf("2026-03-12 11:30", "Coral Dyes & Chemicals", "Anita Das", "Hall A, Chennai Trade Centre", "Booked"), cells(table.getChildAt(1)))
        assertEquals(listOf(true, false), listOf(prev.isEnabled, next.isEnabled))

        (table.getChildAt(0) as TableRow).getChildAt(1).let { (it as ViewGroup).getChildAt(0) }.performClick()
        // A first tap on a column sorts it descending and returns to page 1.
        waitFor { page.takeIf { it.text == "Page: 1/2" && cells(table.getChildAt(1))[1] == "Global Weave Tech" } } // company, descending
        // Only the sorted column shows a direction, the bottom arrow that getArrowImage(true,
        // false) gives; the other columns keep the neutral switch.
        assertEquals(listOf(R.drawable.ic_baseline_switch, R.drawable.ic_baseline_switch_bottom_24, R.drawable.ic_baseline_switch), arrows(table))
        (table.getChildAt(0) as TableRow).getChildAt(1).let { (it as ViewGroup).getChildAt(0) }.performClick()
        // A second tap on the same column reverses its order.
        waitFor { table.takeIf { cells(it.getChildAt(1))[1] == "Aurora Spinning Mills" } } // ascending
        assertEquals(R.drawable.ic_baseline_switch_top_24, arrows(table)[1])
        (table.getChildAt(0) as TableRow).getChildAt(4).let { (it as ViewGroup).getChildAt(0) }.performClick()
        // Tapping another column starts it descending and takes the direction away from the
        // company arrow.
        waitFor { table.takeIf { cells(it.getChildAt(1))[4] == "Confirmed" && cells(it.getChildAt(2))[4] == "Booked" } } // status, descending
        assertEquals(listOf(R.drawable.ic_baseline_switch, R.drawable.ic_baseline_switch, R.drawable.ic_baseline_switch_bottom_24), arrows(table))
    }

    /** B2B: status labels, colours and sort arrows. */
    @Test
    fun statusLabelsColoursAndArrows() {
        val b2b = B2B()
        // 40 and null have no label: both fall back to an empty string and white.
        val statuses = listOf(5, 10, 20, 30, 40, null)
        assertEquals(listOf("Rejected", "Pending", "Booked", "Confirmed", "", ""), statuses.map { b2b.getMeetingStatus(it) })
        assertEquals(listOf(R.color.lightGray, R.color.peachPuff, R.color.red, R.color.pistaGreen, R.color.white, R.color.white), statuses.map { b2b.getMeetingColor(it) })
        // A true first argument picks top or bottom by the second; a false first argument gives
        // the neutral switch whatever the second is.
        assertEquals(listOf(R.drawable.ic_baseline_switch_top_24, R.drawable.ic_baseline_switch_bottom_24, R.drawable.ic_baseline_switch, R.drawable.ic_baseline_switch),
            listOf(true to true, true to false, false to true, false to false).map { b2b.getArrowImage(it.first, it.second) })
    }
}
