/*
 * Runs the sign-in screens against the event server, starting each from the event as the server
 * lists it. It covers the e-mail step's checks and its hand-off of the server's key, and the code
 * step's session storage, chat sign-in and cache rows. It also covers the registration link and
 * the cache table's one-row-per-event-and-key rule.
 */
package com.example.nm

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.example.nm.db.DBHelper
import com.example.nm.models.EventSwitching
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The e-mail step, the one-time code step and the registration page. */
class SignInTest : AppTest() {

    /** Event 1 as the event list hands it on (from the server's `GET events`). */
    private fun event(): Intent {
        // Takes the first entry of the server's event list and parses it with Gson into the model
        // the screens read from the _model extra.
        val data = JSONObject(ApiInterface.create().getEventsList().execute().body()!!.string()).getJSONArray("data")
        return Intent().putExtra("_model", Gson().fromJson(data.getJSONObject(0).toString(), EventSwitching::class.java))
    }

    /** The rows of the app's cache table, columns joined with "|". */
    private fun cached(sql: String): List<String> = DBHelper(RuntimeEnvironment.getApplication(), null).let { h ->
        h.readableDatabase.rawQuery(sql, null).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) } else null }.toList()
        }.also { h.close() }
    }

    private fun submit(field: EditText, text: String, button: View): String {
        // Clears earlier toasts, so a toast left by a previous submit cannot be taken as this
        // one's answer.
        ShadowToast.reset()
        field.setText(text)
        button.performClick()
        return waitForToast()
    }

    @Test
    fun emailStepChecksTheUserAndOpensTheCodeStepWithTheServersKey() {
        val a = launch(LoginPageEmailActivity::class.java, event())
        assertEquals("Welcome to NM Textile & Machinery Expo 2026", a.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("10 Mar, 2026 - 12 Mar, 2026", a.findViewById<TextView>(R.id.tvDate).text.toString())
        val field = a.findViewById<EditText>(R.id.etEmailId)
        val proceed = a.findViewById<View>(R.id.btProceed)
        // A field of only spaces counts as empty.
        assertEquals("Please enter Email ID/Delegate ID", submit(field, "  ", proceed))
        assertEquals("No registration found for this Email ID/Delegate ID", submit(field, "nobody@example.com", proceed))

        // Done by hand rather than through submit, because success shows as the next started
        // screen and the loader must be checked before that.
        field.setText("asha@example.com")
        proceed.performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.loader).visibility)
        val next = nextStarted(a)
        assertEquals(LoginPageOtpActivity::class.java.name, next.component?.className)
        assertEquals(View.GONE, a.findViewById<View>(R.id.loader).visibility)
        // the key is one the server gave out: it accepts it for sending a code
        assertTrue(ApiInterface.create().sendOtp(next.getStringExtra("key"), 0, 1).execute().isSuccessful)
    }

    @Test
    fun codeStepStoresTheSessionSignsInToChatAndOpensHome() {
        // The key comes from logging in directly through the API, so this test does not go through
        // the e-mail screen.
        val login = ApiInterface.create().tryLogin("asha@example.com", 1).execute().body()!!.string()
        val key = JSONObject(login).getJSONObject("data").getString("key")
        val a = launch(LoginPageOtpActivity::class.java, event().putExtra("key", key))
        // Polls until the server holds a code for this key, which the test then types in.
        val code = waitFor { server.otpFor(key) }
        val field = a.findViewById<EditText>(R.id.etOtp)
        val login2 = a.findViewById<View>(R.id.btnLogin)
        assertEquals("Please enter OTP", submit(field, "", login2))
        // Picks a six-digit code sure to differ from the real one: if the real code is 000000, the
        // wrong one is 000001.
        assertEquals("Invalid OTP", submit(field, if (code == "000000") "000001" else "000000", login2))

        field.setText(code)
        login2.performClick()
        val home = nextStarted(a)
        assertEquals(HomePageActivity::class.java.name, home.component?.className)
        // Both flags together start home in a new task with the sign-in screens cleared, so back
        // cannot return to them.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
        val p = prefs
        assertEquals(listOf("Asha Menon", "asha@example.com", "2026-03-10 09:00:00", "2026-03-12 18:00:00"),
            listOf("name", "email", "start_date", "end_date").map { p.getString(it, null) })
        // getInt defaults to 0 here, so the expected -1 for type shows that a value was actually
        // stored.
        assertEquals(listOf(1, 1, -1), listOf("user_id", "event_id", "type").map { p.getInt(it, 0) })
        // the stored token is a live one
        assertTrue(ApiInterface.createAuth(p.getString("token", "")!!).getProfile(1).execute().isSuccessful)

        val rows = cached("SELECT event_key, value FROM event_details WHERE event_id=1 ORDER BY id")
            .associate { it.substringBefore("|") to it.substringAfter("|") }
        // associate keeps insertion order, and that follows ORDER BY id, so this checks the order
        // the rows were written in as well as the keys.
        assertEquals(listOf("user_details", "start_date", "end_date"), rows.keys.toList())
        assertEquals("Asha Menon", JSONObject(rows["user_details"]!!).getJSONObject("visitor_info").getString("visitor_name"))
        assertEquals("2026-03-12 18:00:00", rows["end_date"])
        // Polled, because currentUser stays null until the chat sign-in has completed.
        assertEquals("uid-asha", waitFor { Firebase.auth.currentUser }.uid)
    }

    @Test
    fun registerOpensTheEventsVisitorPage() {
        val email = launch(LoginPageEmailActivity::class.java, event())
        email.findViewById<View>(R.id.register).performClick()
        // Robolectric only records the started intent, so the test launches the web page screen
        // with that intent itself.
        val page = launch(WebViewActivity::class.java, shadowOf(email).nextStartedActivity)
        assertEquals("REGISTRATION", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The page address is built from the server's base URL and the event's event_unique.
        assertEquals("${server.baseUrl}/${(event().getSerializableExtra("_model") as EventSwitching).event_unique}/visitor", url)
        page.findViewById<View>(R.id.appBarBackButton).performClick()
        assertTrue(page.isFinishing)
    }

    /** The cache keeps one row per event and key: a second save overwrites, another event adds. */
    @Test
    fun dbHelperKeepsOneRowPerEventAndKey() {
        val db = DBHelper(RuntimeEnvironment.getApplication(), null)
        db.addData(1, "event_details", "old")
        db.addData(1, "event_details", "new")
        db.addData(2, "event_details", "other")
        db.addData(1, "start_date", "2026-03-10")
        // The overwritten row keeps its place before the later ones, so the second save changed
        // the first row rather than adding a new one.
        assertEquals(listOf("1|event_details|new", "2|event_details|other", "1|start_date|2026-03-10"),
            cached("SELECT event_id, event_key, value FROM event_details ORDER BY id"))
    }
}
