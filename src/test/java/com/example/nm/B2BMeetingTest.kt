/*
 * Robolectric tests for the meeting scheduling screen, opened with an exhibitor_id extra. The
 * screen loads the exhibitor's people, the event days and the venues. It also builds a grid of
 * time-slot MaterialButtons whose fill colour shows each slot's booking state; fill reads that
 * colour by reflection and grid maps slot text to it. The tests book a slot and watch it change,
 * and check server refusals and empty-state notes. They also cut the network with a refusing proxy
 * and call the private slot-generation and colouring methods directly.
 */
package com.example.nm

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.nm.models.Booking
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.Gson
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class B2BMeetingTest : AppTest() {

    private fun open(exhibitorId: Int) = launch(B2BMeetingScheduleActivity::class.java, Intent().putExtra("exhibitor_id", exhibitorId))

    /**
     * Reads the latest dialog's message text, for checks the screen reports as alerts rather than
     * toasts.
     */
    private fun alert(): String = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    private fun color(screen: Activity, id: Int) = ContextCompat.getColor(screen, id)

    /** The fill colour that MaterialButton.setBackgroundColor gives the button's shape. */
    private fun fill(b: MaterialButton): Int? {
        // MaterialButton keeps its background in a private helper's shape drawable, so the colour
        // from setBackgroundColor is only visible as that drawable's tint.
        val helper = MaterialButton::class.java.getDeclaredField("materialButtonHelper").apply { isAccessible = true }.get(b)
        // Gives null when no tint list is set, so a button that was never coloured maps to null.
        return (helper.javaClass.getDeclaredMethod("getMaterialShapeDrawable").apply { isAccessible = true }.invoke(helper) as MaterialShapeDrawable).tintList?.defaultColor
    }

    /** Slot text -> background colour, once the grid for the chosen date is built. */
    private fun grid(screen: Activity): Map<String, Int?> {
        val grid = screen.findViewById<GridLayout>(R.id.grid)
        return (0 until grid.childCount).map { grid.getChildAt(it) as MaterialButton }.associate { it.text.toString() to fill(it) }
    }

    /** People with the first preselected, event days, coloured slots, venues; Request checks, books, and the slot turns Pending; Upload goes through the photo picker. */
    @Test
    fun booksAMeetingAndTheSlotTurnsPending() {
        signIn()
        val screen = open(1)
        // Six slots means the grid for the first date has been built from the server reply.
        val slots = waitFor { grid(screen).takeIf { it.size == 6 } }
        assertEquals(listOf("10:00", "10:30", "11:00", "11:30", "12:00", "12:30"), slots.keys.toList())
        assertEquals(color(screen, R.color.pistaGreen), slots["10:00"]) // Asha's confirmed meeting
        assertEquals(color(screen, R.color.red), slots["11:00"]) // and a booked one
        assertEquals(color(screen, R.color.white), slots["12:00"])
        val people = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Ravi Kumar", "Meera Iyer"), (0 until people.childCount).map { people.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
        // The first person's radio button is checked on load, so Request books with that person
        // unless another is tapped.
        assertEquals(listOf(true, false), (0 until people.childCount).map { people.getChildAt(it).findViewById<RadioButton>(R.id.radioButton).isChecked })
        val dates = screen.findViewById<Spinner>(R.id.SpinnerDate)
        assertEquals(listOf("Tuesday, 10 March 2026", "Wednesday, 11 March 2026", "Thursday, 12 March 2026"), (0 until dates.count).map { dates.getItemAtPosition(it) })
        val venues = screen.findViewById<Spinner>(R.id.spinnerVenue)
        assertEquals(listOf("Hall A, Chennai Trade Centre", "Hall B, Chennai Trade Centre", "Others"), (0 until venues.count).map { venues.getItemAtPosition(it) })

        val request = screen.findViewById<View>(R.id.btRequest)
        // With no slot chosen, Request shows an alert and sends nothing.
        request.performClick()
        assertEquals("Please choose a timeslot", alert())
        // Child 4 is the 12:00 slot; choosing it gives it the chosen-slot green.
        screen.findViewById<GridLayout>(R.id.grid).getChildAt(4).performClick()
        assertEquals(color(screen, R.color.green), grid(screen)["12:00"])
        // Position 2 is Others, which reveals EtOthers for a typed venue; the test waits because
        // visibility changes in the selection callback.
        venues.setSelection(2)
        val others = screen.findViewById<EditText>(R.id.EtOthers)
        waitFor { others.takeIf { it.visibility == View.VISIBLE } }
        request.performClick()
        assertEquals("Please enter a venue name", alert())
        others.setText("Cafe lounge")
        request.performClick()
        assertEquals("Meeting request sent to Ravi Kumar", waitForToast())
        // Once the booking succeeds, the grid is rebuilt and the slot takes the pending colour.
        waitFor { grid(screen).takeIf { it["12:00"] == color(screen, R.color.peachPuff) } }

        screen.findViewById<View>(R.id.btUpload).performClick()
        val pick = shadowOf(screen).nextStartedActivity
        assertEquals(PhotoTakeActivity::class.java.name, pick.component?.className)
        // _action_type 1 is the extra sent to the picker; the returned URL points at a missing
        // path, so the screen toasts instead of uploading.
        assertEquals(1, pick.getIntExtra("_action_type", 0))
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("URL", "/no/such/file.zip"))
        assertEquals("File Not Exists", ShadowToast.getTextOfLatestToast())
    }

    /** A taken person is refused with the server's message, the other person is booked; no people and no times show their notes. */
    @Test
    fun takenPersonOtherPersonNoBadgesNoTimes() {
        signIn()
        val screen = open(1)
        waitFor { grid(screen).takeIf { it.size == 6 } }
        // The server refuses this slot for the first person, with a message naming the person,
        // time and date.
        screen.findViewById<GridLayout>(R.id.grid).getChildAt(1).performClick() // 10:30: Bilal holds Ravi then
        screen.findViewById<View>(R.id.btRequest).performClick()
        assertEquals("Ravi Kumar is not available at 10:30 on 2026-03-10", waitForToast())
        // Tapping the second person's row selects them, so the same slot is requested for them
        // instead.
        screen.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        screen.findViewById<View>(R.id.btRequest).performClick()
        // Waits for a toast starting with "Meeting", because the refusal toast is still the latest
        // until the reply arrives.
        assertEquals("Meeting request sent to Meera Iyer", waitFor { ShadowToast.getTextOfLatestToast().takeIf { it.startsWith("Meeting") } })

        // For exhibitor 6 the screen shows tvNoBadges, and Request alerts instead of sending.
        val fibreline = open(6)
        waitFor { fibreline.findViewById<View>(R.id.tvNoBadges).takeIf { it.visibility == View.VISIBLE } }
        fibreline.findViewById<View>(R.id.btRequest).performClick()
        assertEquals("Exhibitor Badges not found", alert())

        // Under event 2, exhibitor 8 has no meeting times, so noSLot shows and the grid stays
        // empty.
        signIn(eventId = 2)
        val noTimes = open(8)
        waitFor { noTimes.findViewById<View>(R.id.noSLot).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(0, noTimes.findViewById<GridLayout>(R.id.grid).childCount)
    }

    /** Runs [block] with every connection refused, as when the network is down. */
    private fun <T> offline(block: () -> T): T {
        // Saves the default selector so finally restores it even if block throws.
        val default = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            // Every URI goes through a proxy on localhost port 1, where nothing listens, so each
            // connection fails as if offline.
            override fun select(uri: URI?) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
        try { return block() } finally { ProxySelector.setDefault(default) }
    }

    /** Network down: Request does nothing while the exhibitor's data failed to load; after a date's slots failed to load, Request works again. */
    @Test
    fun networkDown() {
        signIn()
        // Loads offline and waits for the refresh spinner to stop, which marks the failed load;
        // tapping Request afterwards must complete without an exception.
        val failed = offline { open(1).also { s -> waitFor<View> { s.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).takeIf { !it.isRefreshing } } } }
        failed.findViewById<View>(R.id.btRequest).performClick()
        val screen = open(1)
        waitFor { grid(screen).takeIf { it.size == 6 } }
        offline {
            // A date change while offline makes the slot load fail; the wait checks that Request
            // is enabled again afterwards.
            screen.findViewById<Spinner>(R.id.SpinnerDate).setSelection(1)
            idle()
            waitFor { screen.findViewById<View>(R.id.btRequest).takeIf { it.isEnabled } }
        }
    }

    /** timeSlots: steps by the duration, carries minutes into hours, and leaves out the end time. */
    @Test
    fun slotGeneration() {
        // buildActivity without setup runs no lifecycle, which is enough to call timeSlots on the
        // instance.
        val screen = Robolectric.buildActivity(B2BMeetingScheduleActivity::class.java).get()
        val list = B2BMeetingScheduleActivity::class.java.getDeclaredField("timeSlots").apply { isAccessible = true }.get(screen) as ArrayList<*>
        val timeSlots = B2BMeetingScheduleActivity::class.java.getDeclaredMethod("timeSlots", Pair::class.java, Pair::class.java, Int::class.javaPrimitiveType).apply { isAccessible = true }
        // timeSlots appends to the activity's timeSlots list, so the list is cleared before each
        // call and copied after.
        fun slots(from: Pair<Int, Int>, to: Pair<Int, Int>, step: Int): List<Any?> { list.clear(); timeSlots.invoke(screen, from, to, step); return list.toList() }
        assertEquals(listOf("09:00", "09:30"), slots(9 to 0, 10 to 0, 30))
        // 09:45 plus 45 makes 10:30 by carrying 60 minutes into the hour, then 11:15; the next
        // step reaches the 12:00 end, which is left out.
        assertEquals(listOf("09:45", "10:30", "11:15"), slots(9 to 45, 12 to 0, 45))
        // A 90-minute step from 09:50 reaches 11:20, past the end, so only the start is listed.
        assertEquals(listOf("09:50"), slots(9 to 50, 11 to 0, 90))
        assertEquals(listOf("10:00", "10:20", "10:40"), slots(10 to 0, 11 to 0, 20))
        assertEquals(emptyList<String>(), slots(10 to 0, 10 to 0, 15))
    }

    /** Slot colours from that date's bookings: each status, an unknown one, a free slot, and the chosen slot. */
    @Test
    fun slotColoursFromBookings() {
        signIn()
        val screen = open(1)
        val cls = B2BMeetingScheduleActivity::class.java
        // Sets the private history field to bookings parsed from JSON, one per status, so
        // updateButton colours slots with no server call.
        cls.getDeclaredField("history").apply { isAccessible = true }.set(screen, ArrayList(Gson().fromJson(
            """[{"booking_time":"09:00","meeting_status":10},{"booking_time":"09:30","meeting_status":20},{"booking_time":"10:00","meeting_status":30},
               {"booking_time":"10:30","meeting_status":40},{"booking_time":"11:00","meeting_status":5},{"booking_time":"12:00","meeting_status":10}]""",
            Array<Booking>::class.java).toList()))
        // The chosen time takes precedence over the status-10 booking at 12:00, which is why that
        // slot comes out green.
        screen.selectedTime = "12:00"
        val update = cls.getDeclaredMethod("updateButton", MaterialButton::class.java).apply { isAccessible = true }
        val colours = listOf("09:00", "09:30", "10:00", "10:30", "11:00", "11:30", "12:00").map { t ->
            MaterialButton(screen).also { it.text = t; update.invoke(screen, it) }.let { fill(it) }
        }
        // Statuses 10, 20, 30 and 40 give peach, red, pista green and gray; status 5 and the free
        // 11:30 slot stay white.
        assertEquals(listOf(R.color.peachPuff, R.color.red, R.color.pistaGreen, R.color.gray, R.color.white, R.color.white, R.color.green).map { color(screen, it) }, colours)
    }
}
