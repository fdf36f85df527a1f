/*
 * Tests the profile screen: its rows of details and events, switching to another event, opening
 * the badge PDF and uploading a new photo. open waits until the second event's row is drawn, then
 * drains the main looper so pending posts finish first. withText finds a row by its exact label so
 * that it can be clicked. Before each test, the FileProvider root cache is cleared, because every
 * test gets new folders. The photo test reads the profile back from the API to check the upload on
 * the server.
 */
package com.example.nm

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** My profile, switching event, the badge PDF and the profile photo. */
class MyProfileTest : AppTest() {
    /**
     * A getter, so each access returns the current test's application and not one kept from an
     * earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshRoots() = forgetFileProviderRoots()

    /**
     * Searches depth-first in child order and returns the first TextView with exactly this text,
     * or null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun open(): Pair<MyProfileActivity, ViewGroup> {
        val a = launch(MyProfileActivity::class.java)
        val rows = a.findViewById<ViewGroup>(R.id.llProfile)
        waitFor { rows.withText("NM Food & Agri Summit 2026") }
        shadowOf(Looper.getMainLooper()).idle()
        return a to rows
    }

    /**
     * The cast requires the latest dialog to be an androidx AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun showsTheProfileAndSwitchesEvent() {
        signIn()
        // A distinct uid before the switch lets the later wait tell that switching signed Firebase
        // in again.
        Firebase.auth.signInWithCustomToken("uid-before")
        val (a, rows) = open()
        assertEquals(listOf("Name:", "Asha Menon", "Email:", "asha@example.com", "Phone:", "+91 98470 11111", "Country:", "India",
            "Badge:", "Click here to view badge", "My Events:", "NM Textile & Machinery Expo 2026 (Current)", "10 Mar 2026 - 12 Mar 2026",
            "NM Food & Agri Summit 2026", "22 Sep 2026 - 23 Sep 2026"), visibleTexts(rows))

        (rows.withText("NM Food & Agri Summit 2026")!!.parent.parent as View).performClick()
        val dialog = latestDialog()
        assertTrue(visibleTexts(dialog.window!!.decorView).contains("Switch To Event?"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("uid-asha", waitFor { Firebase.auth.currentUser?.uid?.takeIf { it != "uid-before" } })
        // Uses -1 as the default, so a missing key cannot pass for a stored 0.
        assertEquals(listOf(2, 0), listOf("event_id", "flag_preference").map { prefs.getInt(it, -1) })
        assertEquals("2026-09-22 09:00:00", prefs.getString("start_date", null))
        assertEquals("2026-09-23 17:00:00", prefs.getString("end_date", null))
        val home = nextStarted(a)
        assertEquals(HomePageActivity::class.java.name, home.component!!.className)
        // Both flags together make home replace the whole task stack instead of landing on top of
        // the profile.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
    }

    @Test
    fun theBadgeOpensThePdfThroughTheFileProvider() {
        signIn()
        // The name stored in prefs gives the badge PDF its file name and the text printed inside
        // it.
        prefs.edit().putString("name", "Asha Menon").commit()
        val (a, rows) = open()
        rows.withText("Click here to view badge")!!.performClick()
        val chooser = nextStarted(a)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual view intent in EXTRA_INTENT, which holds the type and the
        // read grant.
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view.action to view.type)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri: Uri = view.data!!
        assertEquals("com.example.nm.fileprovider", uri.authority)
        assertEquals("application/pdf", app.contentResolver.getType(uri))
        // Uses the same fallback to cacheDir when external cache is unavailable, so the path
        // matches where the file was written.
        val pdf = File(app.externalCacheDir ?: app.cacheDir, "Asha Menon_badge.pdf")
        assertEquals(uri.lastPathSegment, pdf.name)
        // Reads the bytes as text to check the PDF header and that the name appears as a string
        // object.
        assertTrue(String(pdf.readBytes()).let { it.startsWith("%PDF") && it.contains("(Asha Menon)") })
    }

    @Test
    fun aPickedPhotoIsUploadedAndBecomesTheProfilePhoto() {
        signIn()
        val (a, _) = open()
        a.findViewById<View>(R.id.profilePic).performClick()
        latestDialog().listView.performItemClick(null, 1, 1) // Storage
        val pick = nextStarted(a)
        // Action type 1 is the request sent to the picker screen for a stored photo.
        assertEquals(PhotoTakeActivity::class.java.name to 1, pick.component?.className to pick.getIntExtra("_action_type", -1))

        // what the photo picker hands back: a JPEG in the app's pictures folder
        val photo = File(app.getExternalFilesDir("Pictures"), "picked.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val bytes = photo.readBytes()
        // Delivers the picker's answer as if it returned the file path in the URL extra.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("URL", photo.path))
        assertEquals("Profile photo updated successfully", waitForToast())
        assertTrue(a.isFinishing)

        val profile = JSONObject(ApiInterface.createAuth(prefs.getString("token", "")!!).getProfile(1).execute().body()!!.string())
        val url = profile.getString("visitor_photo")
        assertTrue(url, url.startsWith("${server.baseUrl}/uploads/"))
        // The file served from the returned URL equals the local JPEG byte for byte, so the server
        // stored the upload unchanged.
        assertTrue(bytes.contentEquals(URL(url).readBytes()))
    }
}
