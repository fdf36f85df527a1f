/*
 * Tests the formatting helpers of Global and its error toast. The date test sets the JVM default
 * time zone to another value and restores it in finally, so later tests keep their own zone. The
 * error test passes raw JSON bodies with HTTP codes and reads the toast that is left behind.
 */
package com.example.nm

import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class GlobalTest : AppTest() {

    /** Event dates and programme times: the clock digits are kept in any zone, the local time reads them as GMT+5:30. */
    @Test
    fun formatsDatesAndProgrammeTimes() {
        val zone = TimeZone.getDefault()
        // Tokyo is neither UTC nor GMT+5:30, so output that still matches does not depend on the
        // device's default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val g = Global()
            assertEquals("2026-03-12", g.date2Str(g.str2EventDate("2026-03-12 18:00:00")))
            assertEquals("12 Mar 18:00", g.date2Str(g.str2EventDate("2026-03-12 18:00:00"), "dd MMM HH:mm"))
            assertEquals("11 Mar 26", g.getPgmStr2Date("2026-03-11"))
            // A date not in year-month-day form gives null instead of throwing.
            assertNull(g.getPgmStr2Date("11/03/2026"))
            assertEquals("10:00 AM to 11:30 AM", g.getPgmTime("2026-03-11T10:00:00.000Z", "2026-03-11T11:30:00.000Z"))
            // The third argument becomes the separator, where getPgmTime uses " to ".
            assertEquals("1:30 PM - 3:00 PM", g.getPgmTimeLocal("2026-03-11T10:00:00.000Z", "2026-03-11T11:30:00.000Z", "-"))
            // Times without a date part give an empty string here, while getPgmTimeLocal returns
            // null for null inputs.
            assertEquals("", g.getPgmTime("10:00", "11:30"))
            assertNull(g.getPgmTimeLocal(null, null))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Server errors: a 422 joins the first message of each field; other codes show the body's message. */
    @Test
    fun errorMessageJoins422ErrorsOrShowsTheMessage() {
        val context = RuntimeEnvironment.getApplication()
        Global().errorMessage(422, """{"message":"The given data was invalid.","errors":{"title":["The title field is required.",
            "The title must be a string."],"user_type":["The selected user type is invalid."]}}""", context)
        // The second message for title is dropped: only each field's first message is joined, with
        // ", ", in field order.
        assertEquals("The title field is required., The selected user type is invalid.", ShadowToast.getTextOfLatestToast())
        Global().errorMessage(404, """{"message":"Nothing to note: not found"}""", context)
        assertEquals("Nothing to note: not found", ShadowToast.getTextOfLatestToast())
    }
}
