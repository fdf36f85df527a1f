/*
 * Drives the programme schedule screen with a signed-in user. It checks the day tabs and which one
 * opens, then reads the open tab's rows once they load. It follows a row's tap to the session
 * screen. Last, it removes a freshly added day tab while that tab is still loading.
 */
package com.example.nm

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.example.nm.fragments.ScheduleFragment
import com.example.nm.models.ProgramSchedule
import org.junit.Assert.assertEquals
import org.junit.Test

class ProgramScheduleTest : ContentTest() {

    /** A tab per event day, opened on _date, listing that day's programmes; a session row opens its details. */
    @Test
    fun listsTheChosenDaysProgrammes() {
        signIn()
        val screen = launch(ProgramScheduleActivity::class.java, Intent().putExtra("_date", "2026-03-11"))
        val pager = screen.findViewById<ViewPager>(R.id.viewpg)
        assertEquals(listOf("10 Mar", "11 Mar", "12 Mar"), (0 until 3).map { pager.adapter!!.getPageTitle(it) })
        // Index 1 is the middle tab, the one whose day was passed in _date.
        assertEquals(1, pager.currentItem)
        // The pager adapter's fragment for tab 1; requireView works here only because that
        // fragment's view already exists.
        val list = (pager.adapter as ViewPagerAdapter).getItem(1).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Rows arrive asynchronously, so the test polls until the adapter holds both; idle then
        // lays them out so getChildAt returns their views.
        waitFor { list.adapter?.takeIf { it.itemCount == 2 } }
        idle()
        val rows = (0 until 2).map { list.getChildAt(it) }
        assertEquals(listOf("Smart Looms & Automation", "Networking Tea"), rows.map { it.findViewById<TextView>(R.id.tvProgram).text.toString() })
        assertEquals("10:00 AM to 11:30 AM", rows[0].findViewById<TextView>(R.id.tvTime).text.toString())
        assertEquals("Venue: Hall B, Chennai Trade Centre", rows[0].findViewById<TextView>(R.id.tvVenue).text.toString())

        // The tap hands back the intent the row started, which is checked rather than opened.
        val session = tap(screen, rows[0])
        assertEquals(SessionDetailsActivity::class.java.name, session.component?.className)
        assertEquals(4, session.getIntExtra("_id", 0))
        assertEquals("Smart Looms & Automation", (session.getSerializableExtra("_model") as ProgramSchedule).program_schedule_title)
        // The second row has no sub-programmes, so it raises a toast instead of starting a screen.
        rows[1].performClick()
        assertEquals("No Sub Programmes", waitForToast())

        // a tab left before its reply arrives stops its spinner and drops the reply, with no crash
        val tab = ScheduleFragment.newInstance("2026-03-10")
        screen.supportFragmentManager.beginTransaction().add(tab, null).commitNow()
        // Read before removal, since requireView throws once the fragment's view is gone.
        val swipe = tab.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
        screen.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        waitFor { swipe.takeIf { !it.isRefreshing } }
    }
}
