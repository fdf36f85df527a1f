/*
 * Builds the launcher and steps the main looper in fake time to check the 3 s hand-off. Nothing
 * may start before it, and the screen opened depends on whether shared preferences hold a token.
 */
package com.example.nm

import android.content.Context
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher waits 3 s, then opens the event list, or home with a stored token. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    private fun nextScreenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // 2900 ms plus the 100 ms below adds up to exactly 3000. This brackets the delay, so a
        // start that comes early or late fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun withoutTokenOpensTheEventList() {
        assertEquals(EventSwitchingActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun withStoredTokenOpensHome() {
        // commit writes synchronously, so the token is in place before the splash is built and
        // reads it.
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
            .edit().putString("token", "stored").commit()
        assertEquals(HomePageActivity::class.java.name, nextScreenAfterSplash())
    }
}
