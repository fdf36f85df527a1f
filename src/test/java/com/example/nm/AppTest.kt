package com.example.nm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import eventserver.EventServer
import java.io.File
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The event server replacement, started once for the whole run; the app is pointed at it. */
object TestServer {
    val server: EventServer by lazy {
        EventServer.start().also {
            System.setProperty("nm.base_url", it.baseUrl)
            System.setProperty("nm.chat_seed", File("stubs/server/events.json").absolutePath)
        }
    }
}

/** Runs what is due on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Base of the screen tests: a fresh server state, chat store and session before each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server get() = TestServer.server
    val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)

    @Before
    fun resetWorld() {
        server.reset()
        FirebaseFirestore.reset()
        Firebase.auth.signOut()
    }

    /** Stores a session as the OTP step does, for a visitor of event 1 (Asha unless told). */
    fun signIn(email: String = "asha@example.com", userId: Int = 1, eventId: Int = 1) {
        prefs.edit().putString("token", server.tokenFor(email)).putInt("user_id", userId)
            .putString("email", email).putInt("event_id", eventId).putInt("type", -1)
            .putString("start_date", "2026-03-10 09:00:00").putString("end_date", "2026-03-12 18:00:00")
            .commit()
    }

    /** The controller of [cls] with [intent], for a test that drives the screen's lifecycle itself. */
    fun <A : Activity> build(cls: Class<A>, intent: Intent = Intent()): ActivityController<A> =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls))

    fun <A : Activity> launch(cls: Class<A>, intent: Intent = Intent()): A = build(cls, intent).setup().get()

    /** Runs the main looper until [value] gives non-null (server replies arrive on it). */
    fun <T> waitFor(timeoutMs: Long = 10000, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    /** Waits until the activity has started another one, and returns its intent. */
    fun nextStarted(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

    fun waitForToast(): String = waitFor { ShadowToast.getTextOfLatestToast() }

    /** Pulls a SwipeRefreshLayout as a user does: the spinner shows and its listener runs. */
    fun pull(swipe: SwipeRefreshLayout) {
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The texts a user sees on the screen, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
