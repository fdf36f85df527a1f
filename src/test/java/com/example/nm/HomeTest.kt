package com.example.nm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.denzcoskun.imageslider.ImageSlider
import com.example.nm.adapters.HomePageAdapter
import com.example.nm.models.HomeMenu
import com.example.nm.models.HomeMenus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : ContentTest() {

    /** The banners in the slider, six tiles opening their screens, badge and profile, refresh, cache. */
    @Test
    fun showsBannersAndTilesThatOpenTheirScreens() {
        signIn()
        val home = launch(HomePageActivity::class.java)
        val slider = home.findViewById<ImageSlider>(R.id.imageSlider)
        waitFor { slider.adapter?.takeIf { it.count == 2 } }
        idle()
        assertEquals(listOf("NM SHOWS", "Event Details", "Exhibitors", "My Meetings", "PROG.Schedule", "Speakers", "Event Feedback"), texts(home))
        val tiles = home.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("EventDetails", "ExhibitorsList", "B2bSummary", "ProgramSchedule", "DelegatesList", "FeedBackForms"),
            (0 until 6).map { tap(home, tiles.getChildAt(it)).component!!.shortClassName.removePrefix(".").removeSuffix("Activity") })
        // the Buyers entry (no tile in this menu) opens the visitors list on the buyers, under its title
        tiles.adapter = HomePageAdapter(arrayListOf(HomeMenus(HomeMenu.BUYERS, "Buyers", null, R.drawable.ic_home_speakers)), home)
        idle()
        val buyers = tap(home, tiles.getChildAt(0))
        assertEquals(listOf(VisitorsListActivity::class.java.name, "buyer", "Buyers"),
            listOf(buyers.component!!.className, buyers.getStringExtra("_category"), buyers.getStringExtra("_title")))
        val badge = tap(home, home.findViewById(R.id.badge))
        assertEquals("BADGE", badge.getStringExtra("_title"))
        assertEquals("${server.baseUrl}/admin/transactions/events/1/visitors/1/pdf", badge.getStringExtra("_url"))
        assertEquals(MyProfileActivity::class.java.name, tap(home, home.findViewById(R.id.profile)).component?.className)

        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
        pull(swipe)
        waitFor { swipe.takeIf { !it.isRefreshing } }
        assertEquals(2, slider.adapter!!.count)

        // the next open shows the cached banners even though the server now refuses the session
        prefs.edit().putString("token", "stale").commit()
        assertEquals(2, launch(HomePageActivity::class.java).findViewById<ImageSlider>(R.id.imageSlider).adapter?.count)
    }

    /** An event without banners hides the slider; a visitor who never set preferences is sent to the filter. */
    @Test
    fun noBannersHidesTheSliderAndFlagZeroOpensTheFilter() {
        signIn("gustavo@example.com", 7, 2)
        val home = launch(HomePageActivity::class.java)
        assertEquals(AIFilterActivity::class.java.name, nextStarted(home).component?.className)
        assertEquals(View.GONE, home.findViewById<View>(R.id.imageSlider).visibility)
        assertEquals(0, prefs.getInt("flag_preference", -1))
    }
}
