/*
 * Tests the screen that returns a chosen file in a URL result extra. By _action_type, 0 opens the
 * camera, 1 picks a gallery image and 2 picks a zip document. start launches the screen. answer
 * plays the external app's reply and reads back the result code and path. recreatable gives a
 * controller so a test can recreate the screen mid-flow, as a rotation would. Permissions are
 * granted before start so the screen goes straight to its intent. The permission test grants
 * nothing and walks through the requests one at a time.
 */
package com.example.nm

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import org.junit.Assert.assertEquals
import androidx.core.content.FileProvider
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** FileProvider caches the folders it read first, but each Robolectric test gets new ones. */
fun forgetFileProviderRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

/** Picking a photo or file for the caller. */
class PhotoTakeTest : AppTest() {
    // A getter, so each test reads its own application.
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshRoots() = forgetFileProviderRoots()

    // Grants on the shadow application, so permission checks made by the screen report granted.
    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    // Writes a blank w×h bitmap as a JPEG at quality 90 and returns the same file, so the call can
    // be nested where a File is expected.
    private fun jpeg(file: File, w: Int, h: Int) = file.apply {
        outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun start(type: Int) = launch(PhotoTakeActivity::class.java, Intent().putExtra("_action_type", type))

    /** A started screen that the test can recreate, as a rotation or a restart after process death does. */
    private fun recreatable(type: Int) = build(PhotoTakeActivity::class.java, Intent().putExtra("_action_type", type)).setup()

    /** Answers the screen's last started intent as the picker/camera app would, and returns the screen's result. */
    private fun answer(a: PhotoTakeActivity, code: Int, data: Intent?, asked: Intent = shadowOf(a).nextStartedActivity): Pair<Int, String?> {
        // Sends the reply for the asked intent. By default the asked intent is taken off the
        // started-activity queue, which is why earlier checks only peek.
        shadowOf(a).receiveResult(asked, code, data)
        // Every reply, good or bad, ends the screen.
        assertTrue(a.isFinishing)
        // On cancel the result intent can be absent, so the URL comes back null.
        return shadowOf(a).resultCode to shadowOf(a).resultIntent?.getStringExtra("URL")
    }

    @Test
    fun aGalleryPickReturnsAScaledJpegInThePicturesFolder() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val a = start(1)
        // Peeks so the intent stays queued for answer to consume.
        val pick = shadowOf(a).peekNextStartedActivity()
        assertEquals(Intent.ACTION_PICK to "image/*", pick.action to pick.type)
        val picked = Uri.parse("content://gallery.app/images/1")
        // Makes the content resolver return this JPEG's bytes for the gallery URI.
        shadowOf(app.contentResolver).registerInputStream(picked, jpeg(File(app.cacheDir, "picked.jpg"), 2400, 1600).inputStream())
        val (code, url) = answer(a, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(Activity.RESULT_OK, code)
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), File(url!!).parentFile)
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(url, it) }
        assertEquals(listOf<Byte>(-1, -40), File(url).readBytes().take(2)) // a JPEG
        // 2400×1600 comes back as 1200×800: halved, with the 3:2 shape kept. The camera case below
        // also lands on a longer side of 1200.
        assertEquals(1200 to 800, o.outWidth to o.outHeight)
    }

    /** The camera writes into the file handed to it through the FileProvider; that file comes back scaled. */
    @Test
    fun cameraAndZipReturnTheirFiles() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val camera = ComponentName("camera.app", "camera.app.Capture")
        // Registers an activity that handles ACTION_IMAGE_CAPTURE, so the capture intent resolves
        // to an activity.
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // Finds the photo file from the output URI's last path segment in the app's Pictures
        // folder.
        fun photo(asked: Intent) = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), asked.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        val cam = start(0)
        val out = shadowOf(cam).peekNextStartedActivity().getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.example.nm.fileprovider", out.authority)
        // Plays the camera by writing an image at the file behind the URI the screen handed out.
        jpeg(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.lastPathSegment!!), 1600, 2400)
        val (code, url) = answer(cam, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, code)
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(url, it) }
        // Portrait 1600×2400 is halved to 800×1200.
        assertEquals(800 to 1200, o.outWidth to o.outHeight)
        // Recreated while the camera app is open, the screen launches no second camera and still returns the photo.
        val again = recreatable(0)
        // Takes the first camera intent off the queue before recreating, so the check after
        // recreation sees only new launches.
        val asked = shadowOf(again.get()).nextStartedActivity
        jpeg(photo(asked), 1600, 2400)
        again.recreate()
        assertEquals(null, shadowOf(again.get()).peekNextStartedActivity())
        // The reply to the intent from before recreation still reaches the new instance and
        // returns that file's path.
        assertEquals(Activity.RESULT_OK to photo(asked).path, answer(again.get(), Activity.RESULT_OK, null, asked))
        // A photo file gone by the time the camera answers (storage cleared meanwhile): the screen cancels.
        val lost = start(0)
        // Deleting the file before the camera replies leaves nothing to scale, so the screen
        // cancels.
        photo(shadowOf(lost).peekNextStartedActivity()).delete()
        assertEquals(Activity.RESULT_CANCELED to null, answer(lost, Activity.RESULT_OK, null))
        assertEquals("Failed to capture image", waitForToast())

        val zip = start(2)
        assertEquals("application/zip", shadowOf(zip).peekNextStartedActivity().type)
        val doc = Uri.parse("content://docs/brochure.zip")
        // A zip is returned as its URI string, unchanged.
        assertEquals(Activity.RESULT_OK to doc.toString(), answer(zip, Activity.RESULT_OK, Intent().setData(doc)))
    }

    @Test
    fun aCancelledOrUnreadablePickToastsAndCancels() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val a = start(1)
        assertEquals(Activity.RESULT_CANCELED to null, answer(a, Activity.RESULT_CANCELED, null))
        assertEquals("Cancelled by user", waitForToast())
        val gone = Uri.fromFile(File(app.cacheDir, "deleted.jpg")) // a picked image that can no longer be read
        assertEquals(Activity.RESULT_CANCELED to null, answer(start(1), Activity.RESULT_OK, Intent().setData(gone)))
        assertEquals("Error File Exception", waitForToast())
    }

    /** Write, then read, then camera are asked for one at a time; a refusal offers the settings, also after a rotation. */
    @Test
    fun permissionsAreAskedInTurnAndARefusalOffersTheSettings() {
        // No permissions are granted here, so the screen starts by requesting write.
        val c = recreatable(0)
        var a = c.get()
        var sa = shadowOf(a)
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, sa.lastRequestedPermission.requestedPermissions.single())
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // In the results, 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED; each grant triggers
        // the next request.
        a.onRequestPermissionsResult(sa.lastRequestedPermission.requestCode, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(0))
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, sa.lastRequestedPermission.requestedPermissions.single())
        grant(Manifest.permission.READ_EXTERNAL_STORAGE)
        a.onRequestPermissionsResult(sa.lastRequestedPermission.requestCode, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(0))
        assertEquals(Manifest.permission.CAMERA, sa.lastRequestedPermission.requestedPermissions.single())
        a.onRequestPermissionsResult(sa.lastRequestedPermission.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        // The refusal shows a dialog fragment after a delay, so the test waits for it to be
        // attached.
        waitFor { a.supportFragmentManager.findFragmentByTag("NoticeDialogFragment") }
        assertEquals(Activity.RESULT_CANCELED, sa.resultCode)
        // Recreation gives a new activity instance, so its shadow has to be fetched again.
        a = c.recreate().get()
        sa = shadowOf(a)
        // The restored dialog fragment shows the settings prompt again on the new instance.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Grant camera permission from settings to access this functionality", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Skips started intents without data until it reaches the one that opens the app's
        // settings page.
        val settings = generateSequence { sa.nextStartedActivity }.first { it.data != null }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:com.example.nm", settings.action to settings.dataString)
        assertTrue(a.isFinishing)
    }

    /** Global.scaleDown fits the longer side into the limit, keeping the aspect; a smaller image keeps its size. */
    @Test
    fun scaleDownSizes() {
        // The third argument is passed as true in every case.
        fun size(w: Int, h: Int, max: Float) = Global().scaleDown(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), max, true).let { it.width to it.height }
        // 2000×1000 with a limit of 500 is scaled by 500/2000 = 0.25, giving 500×250.
        assertEquals(500 to 250, size(2000, 1000, 500f))
        // 1200×2000 is scaled by 500/2000 = 0.25, giving 300×500.
        assertEquals(300 to 500, size(1200, 2000, 500f))
        assertEquals(500 to 500, size(500, 500, 500f))
        // 300×200 is already within the limit and keeps its size.
        assertEquals(300 to 200, size(300, 200, 500f))
    }
}
