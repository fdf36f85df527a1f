package com.example.nm

import android.app.Activity
import android.content.Intent
import android.view.View

/** Helpers of the content screens' tests. */
abstract class ContentTest : AppTest() {

    /** Opens the screen an activity has started, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity =
        launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    /** Taps [view] and returns the intent of the screen it started. */
    fun tap(activity: Activity, view: View): Intent {
        view.performClick()
        return nextStarted(activity)
    }

    fun texts(activity: Activity) = visibleTexts(activity.window.decorView)
}
