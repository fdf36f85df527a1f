package com.example.nm

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.example.nm.db.DBHelper
import com.example.nm.models.EventDetails
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class EventDetailsTest : ContentTest() {

    private fun dayCells(screen: EventDetailsActivity) =
        ((screen.findViewById<ViewGroup>(R.id.layoutForDayAndDate).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup)

    /** The texts, a cell per event day opening its programme, a marker per venue, the dates stored, the cache. */
    @Test
    fun showsTheEventDaysAndVenues() {
        signIn()
        prefs.edit().remove("start_date").remove("end_date").commit()
        val screen = launch(EventDetailsActivity::class.java)
        var map: GoogleMap? = null
        (screen.supportFragmentManager.findFragmentById(R.id.map1) as SupportMapFragment).getMapAsync { map = it }
        waitFor { prefs.getString("end_date", null) }
        val shown = texts(screen)
        assertEquals(listOf("Event Details", "NM Textile & Machinery Expo 2026", "Weaving the Future", "10", "Mar", "11", "Mar", "12", "Mar"), shown.take(9))
        assertEquals("Sustainable fibres, smart looms and new export markets", shown.last())
        assertEquals("2026-03-11", tap(screen, dayCells(screen).getChildAt(1)).getStringExtra("_date"))

        assertEquals(listOf("Hall A, Chennai Trade Centre", "Hall B, Chennai Trade Centre"), map!!.markers.map { it.title })
        assertEquals(CameraUpdate(LatLng(13.0103, 80.1976), 14f), map!!.camera)
        map!!.clickInfoWindow(map!!.markers[0])
        assertEquals("${server.baseUrl}/media/hall-a-layout.pdf", nextStarted(screen).dataString)
        assertEquals("2026-03-10 09:00:00", prefs.getString("start_date", null))

        // the next open shows the cached details; the server refuses the stale session, which signs out
        prefs.edit().putString("token", "stale").commit()
        val again = launch(EventDetailsActivity::class.java)
        assertEquals(shown, texts(again))
        assertEquals(EventSwitchingActivity::class.java.name, nextStarted(again).component?.className)
        assertEquals(null, prefs.getString("token", null))
    }

    /** Event 2 runs from 22 Sep 09:00 to 23 Sep 17:00: two day cells, and the programme gets the same two tabs;
     * so it does when it starts at 18:00, later in the day than it ends. The details serialize whole. */
    @Test
    fun dayStripAndTabsFollowTheEventDates() {
        signIn(eventId = 2)
        val screen = launch(EventDetailsActivity::class.java)
        waitFor { prefs.getString("end_date", null)?.takeIf { it.startsWith("2026-09") } }
        assertEquals(2, dayCells(screen).childCount)
        fun tabs() = launch(ProgramScheduleActivity::class.java).findViewById<ViewPager>(R.id.viewpg).adapter!!.let { a -> (0 until a.count).map { a.getPageTitle(it) } }
        assertEquals(listOf("22 Sep", "23 Sep"), tabs())

        prefs.edit().putString("start_date", "2026-09-22 18:00:00").commit()
        assertEquals(listOf("22 Sep", "23 Sep"), tabs())
        val late = DBHelper(screen, null).getData(2).use { it.moveToFirst(); it.getString(0) }.replace("2026-09-22 09:00:00", "2026-09-22 18:00:00")
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(Gson().fromJson(late, EventDetails::class.java))
        DBHelper(screen, null).addData(2, "event_details", late)
        prefs.edit().putString("token", "stale").commit()
        assertEquals(2, dayCells(launch(EventDetailsActivity::class.java)).childCount)
    }
}
