/*
 * Robolectric tests for the B2B table screen, which lists exhibitors as TableLayout rows: a match
 * percentage, a company name and one column per form field. cell and rows read each cell's text,
 * giving a header row and then one list per company. open waits for the header plus five rows and
 * then a short settling period, because the screen loads page 1 twice. The tests cover sorting,
 * search, paging, the multi-option dialog, the row and filter intents, and how each field type is
 * shown.
 */
package com.example.nm

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class B2BMeetTest : AppTest() {

    /**
     * Each column of a row is a ViewGroup whose first child is the TextView with the cell's text.
     */
    private fun cell(row: View, col: Int) = ((row as TableRow).getChildAt(col) as ViewGroup).getChildAt(0) as TextView

    private fun rows(table: TableLayout) = (0 until table.childCount).map { r -> (0 until (table.getChildAt(r) as TableRow).childCount).map { cell(table.getChildAt(r), it).text.toString() } }

    /** Opens the table; the screen asks for page 1 in onCreate and again in onResume, so both replies are let in. */
    private fun open(): TableLayout {
        signIn()
        val table = launch(B2BMeetActivity::class.java).findViewById<TableLayout>(R.id.tableLayoutForB2b)
        // Six children means the header row plus one page of five companies.
        waitFor { table.takeIf { it.childCount == 6 } }
        // The second page-1 reply can rebuild the table after the first, so the test waits a
        // further 300 ms before reading it.
        val settled = System.currentTimeMillis() + 300
        return waitFor { table.takeIf { System.currentTimeMillis() > settled } }
    }

    /** Match %, company and form columns; sort, search, paging, filter, row and multi-option cell. */
    @Test
    fun tableSortsSearchesPagesAndOpens() {
        val table = open()
        val screen = table.context as B2BMeetActivity
        val page = screen.findViewById<TextView>(R.id.pageNo)
        assertEquals("Page: 1/2", page.text.toString())
        assertEquals(listOf("Matches", "Company", "Industry", "Years in business", "Export markets"), rows(table)[0])
        // The default order is ascending by match, which pushes the highest matches onto page 2.
        assertEquals(listOf("0%", "33%", "33%", "67%", "67%"), rows(table).drop(1).map { it[0] }) // lowest match first
        screen.findViewById<View>(R.id.btNext).performClick()
        waitFor { page.takeIf { it.text == "Page: 2/2" } }
        assertEquals(listOf("100%" to "Aurora Spinning Mills", "100%" to "Fibreline Yarns"), rows(table).drop(1).map { it[0] to it[1] })
        // Tapping the company header sorts by company, descending, and returns to page 1.
        cell(table.getChildAt(0), 1).performClick() // company, descending from page 1
        waitFor { table.takeIf { page.text == "Page: 1/2" && rows(it)[1][1] == "Global Weave Tech" } }
        screen.findViewById<EditText>(R.id.editText).setText("aur")
        screen.findViewById<View>(R.id.imgSearch).performClick()
        // Two children means the header plus the one company matching the search text.
        waitFor { table.takeIf { it.childCount == 2 } }
        assertEquals(listOf("100%", "Aurora Spinning Mills", "Spinning", "25", "Asia (+1)"), rows(table)[1])

        // The export-markets cell shows one option and a count of the others; tapping it opens a
        // dialog listing every option.
        cell(table.getChildAt(1), 4).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Asia", "Europe"), (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() })
        table.getChildAt(1).performClick()
        val details = shadowOf(screen).nextStartedActivity
        assertEquals(ExhibitorDetailsActivity::class.java.name, details.component?.className)
        assertEquals(1, details.getIntExtra("_id", 0))
        screen.findViewById<View>(R.id.btnFilter).performClick()
        assertEquals(AIFilterActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /** Cells: type 20 shows the option's name, 50 the stored value, 60 the first option and how many more, or "-". */
    @Test
    fun formCellValues() {
        val table = open()
        val screen = table.context as B2BMeetActivity
        val page = screen.findViewById<TextView>(R.id.pageNo)
        assertEquals("Page: 1/2", page.text.toString())
        // Keyed by company so the check does not depend on row order; each value holds the three
        // form columns.
        val byCompany = rows(table).associate { it[1] to it.drop(2) }
        assertEquals(listOf("Dyes & chemicals", "8", "Asia (+1)"), byCompany["Coral Dyes & Chemicals"])
        assertEquals(listOf("Garment machinery", "30", "Europe (+1)"), byCompany["Delta Knit Machines"])
        assertEquals(listOf("Weaving", "6", "Asia"), byCompany["Bharat Looms Ltd"])
        assertEquals(listOf("Weaving", "5", "Asia (+2)"), byCompany["Evergreen Fabrics"])
        screen.findViewById<View>(R.id.btNext).performClick()
        waitFor { page.takeIf { it.text == "Page: 2/2" } }
        // A multi-option field with nothing chosen shows "-".
        assertEquals(listOf("Spinning", "15", "-"), rows(table)[2].drop(2))
    }
}
