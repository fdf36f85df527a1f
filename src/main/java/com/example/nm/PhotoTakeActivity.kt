/*
 * Obtains one image or zip file for the calling screen, hands it back as a string extra named
 * "URL", then finishes. onCreate reads "_action_type" (0 camera, 1 gallery, 2 zip) and, on a first
 * start, runs a permission chain: storage write, then storage read, then camera for type 0 only.
 * Each grant re-enters the chain through onRequestPermissionsResult, and a denial shows the
 * EnableSetting dialog. Once the permissions are granted, one of three result launchers opens a
 * picker, and its callback writes a JPEG file (camera, gallery) or keeps the picked URI (zip)
 * before setResult and finish. The camera path shares currentPhotoPath between createImageFile and
 * cameraResult, and onSaveInstanceState keeps it across recreation.
 */
package com.example.nm

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class PhotoTakeActivity : AppCompatActivity() {

    /**
     * Read from the "_action_type" extra in onCreate, with 0 when the extra is missing. It chooses
     * the launcher in startPermission and onRequestPermissionsResult, and whether the camera
     * permission is asked for at all. EnableSetting also receives it to word its message.
     */
    var type: Int = 0 // 0 for camera, 1 for gallery, 2 for zip

    /**
     * This is set only by createImageFile just before the camera launches, and read back in
     * cameraResult. onSaveInstanceState keeps it for an activity recreated meanwhile.
     */
    private var currentPhotoPath: String? = null

    /**
     * These request codes only need to differ from each other: onRequestPermissionsResult uses
     * them to tell a camera answer, which launches the picker directly, from a storage answer,
     * which re-runs startPermission to check the next permission.
     */
    private val CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 102
    private val STORAGE_READ_PERMISSION_CODE = 103
    private val STORAGE_WRITE_PERMISSION_CODE = 104

    /**
     * Used by galleryResult and cameraResult to scale a decoded bitmap with CNTS.ImageMaxSize
     * before it is written out.
     */
    val glo = Global()



    /**
     * Checks permissions one at a time in a fixed order and asks only for the first one missing.
     * The answer arrives in onRequestPermissionsResult, which calls back here after a storage
     * grant. With nothing granted and type 0, the user therefore sees up to three separate
     * prompts: write, then read, then camera. Gallery and zip skip the camera check.
     */
    private fun startPermission() {

        if (isWriteStorageAllowed()) {
            if (isReadStorageAllowed()) {

                if (type == 0) {

                    // check camera permission

                    if (isCameraAllowed()) {
                        startCameraIntent()
                    } else {
                        requestCameraPermission()
                    }

                } else if (type == 1) {
                    startPictureIntent()
                } else if (type == 2) {
                    startZipIntent()
                }
            } else {
                requestStorageReadPermission()
            }

            // Runs whenever write permission is held, including when read permission is still
            // being requested.
            Log.e("Camera ", "allowed")


        } else {

            requestStorageWritePermission()

        }
    }

    private fun startPictureIntent() {

        val pictureIntent = Intent(Intent.ACTION_PICK)
        pictureIntent.type = "image/*"

        galleryResult.launch(pictureIntent)


    }


    /**
     * The launchers are created as property initializers, so they are registered during
     * construction, before the activity is STARTED, as registerForActivityResult requires. On
     * success this one returns the picked document's URI in string form, not a file path like the
     * other two types.
     */
    private val zipResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {

                // A RESULT_OK that carries no intent or no URI is treated as a failed pick.
                if (result.data != null && result.data!!.data != null) {
                    try {
                        val fullPath = result.data?.data

                        Log.e(
                            "data",
                            "${" " + result.data + " " + fullPath?.path + " " + result.data?.scheme}"
                        )

                        val data = Intent()
                        data.putExtra("URL", "$fullPath")
                        setResult(Activity.RESULT_OK, data)
                        finish()
                        // Returning here skips the cancel result that follows the catch blocks.
                        return@registerForActivityResult

                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        Toast.makeText(applicationContext, "Error File Exception", Toast.LENGTH_SHORT)
                            .show()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(applicationContext, "Error File Exception", Toast.LENGTH_SHORT)
                            .show()
                    }

                    // Reached only after one of the catches above handled an error.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                } else {
                    failedToCapture()
                }
            }
            // The picker's RESULT_CANCELED, e.g. after the back button, is reported as a user
            // cancel; any other result code falls to the else branch as a failure.
            Activity.RESULT_CANCELED -> {
                Toast.makeText(applicationContext, getString(R.string.user_canceled), Toast.LENGTH_SHORT)
                    .show()

                // User cancelled the pick
                setResult(Activity.RESULT_CANCELED) // pass failed status
                finish()
            }
            else -> {
                // Picking failed, advise user
                Toast.makeText(
                    applicationContext,
                    getString(R.string.failed_to_capture_image),
                    Toast.LENGTH_SHORT
                )
                    .show()

                setResult(Activity.RESULT_CANCELED) // pass failed status
                finish()
            }
        }
    }

    /**
     * Re-encodes the picked image into a new JPEG in the app's external Pictures directory and
     * returns that file's path, so the caller gets a local file rather than the gallery's URI.
     */
    private val galleryResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {

                // User successfully picked image from Gallery
                val fullPath = result.data?.data
                if (fullPath != null) {

                    try {


                        // ImageDecoder exists from API 28 but is used here from Q (API 29); older
                        // releases use MediaStore.Images.Media.getBitmap. On both paths an
                        // IOException yields a null bitmap instead of leaving the block.
                        val bitmapImage: android.graphics.Bitmap? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val source: ImageDecoder.Source = ImageDecoder.createSource(
                                    applicationContext.contentResolver,
                                    result.data!!.data!!
                                )
                                try {
                                    Log.e("Source", "$source")

                                    ImageDecoder.decodeBitmap(source);
                                } catch (e: IOException) {
                                    e.printStackTrace();
                                    null;
                                }
                            } else {
                                try {
                                    MediaStore.Images.Media.getBitmap(
                                        applicationContext.contentResolver,
                                        result.data!!.data
                                    );
                                } catch (e: IOException) {
                                    e.printStackTrace();
                                    null;
                                }
                            };

                        // Named as in createImageFile: the millisecond count plus "_" is the
                        // prefix, and createTempFile inserts its own generated part before ".jpg",
                        // so two picks in the same millisecond still get distinct files. An
                        // IOException from this step reaches the outer catch.
                        val storageDir: File =
                            getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                        val timeStamp: String = System.currentTimeMillis().toString()
                        val image: File = File.createTempFile(timeStamp + "_", /* prefix */
                            ".jpg", /* suffix */
                            storageDir /* directory */
                        )

                        var stream: OutputStream? = null
                        try {
                            stream = FileOutputStream(image)

                            // bitmapImage is null when decoding threw IOException above; that ends
                            // in the cancel result below.
                            val compressbmp = glo.scaleDown(
                                bitmapImage ?: throw IOException("Image not decoded"), CNTS.ImageMaxSize, true)
                            // Quality 100 applies the least JPEG compression, so any size
                            // reduction comes from scaleDown.
                            compressbmp?.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                            // Flushed and closed before setResult so the file is complete when the
                            // caller opens the returned path.
                            stream.flush();
                            stream.close();

                            val data = Intent()
                            data.putExtra("URL", image.path)
                            setResult(Activity.RESULT_OK, data)
                            finish()
                            // The finally block still runs after this return and closes the stream
                            // again; closing a FileOutputStream that is already closed has no
                            // effect.
                            return@registerForActivityResult

                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            Toast.makeText(
                                applicationContext,
                                "Error File Exception",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            Toast.makeText(
                                applicationContext,
                                "Error File Exception",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } finally {
                            // Closes the stream when an exception skipped the close in the try
                            // block.
                            stream?.close()
                        }


                        // Reached only when one of the inner catches handled the error.
                        setResult(Activity.RESULT_CANCELED)
                        finish()

                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(applicationContext, "Error File Exception", Toast.LENGTH_SHORT)
                            .show()
                        // This outer catch covers createTempFile failing, which the inner try does
                        // not enclose.
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }

                } else {
                    failedToCapture()
                }

            }
            Activity.RESULT_CANCELED -> {
                Toast.makeText(applicationContext, getString(R.string.user_canceled), Toast.LENGTH_SHORT)
                    .show()

                // User cancelled the pick
                setResult(Activity.RESULT_CANCELED) // pass failed status
                finish()
            }
            else -> {
                // Picking failed, advise user
                Toast.makeText(
                    applicationContext,
                    getString(R.string.failed_to_capture_image),
                    Toast.LENGTH_SHORT
                )
                    .show()

                setResult(Activity.RESULT_CANCELED) // pass failed status
                finish()
            }
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the document picker to items that can be
     * opened as a stream, filtered here to the application/zip MIME type.
     */
    private fun startZipIntent() {

        val zipIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        zipIntent.addCategory(Intent.CATEGORY_OPENABLE)
        zipIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        zipIntent.type = "application/zip"

        zipResult.launch(zipIntent)

    }

    /**
     * The camera app writes the full-size photo into the file given as EXTRA_OUTPUT, so
     * cameraResult finds the image through currentPhotoPath, which createImageFile sets, and not
     * in the result intent.
     */
    private fun startCameraIntent() {

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Continue only if a camera app can handle the intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                ex.printStackTrace()
                // failedToCapture finishes the activity, and photoFile stays null, so nothing is
                // launched.
                failedToCapture()
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.example.nm.fileprovider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)


                cameraResult.launch(takePictureIntent)
            }
        }
    }

    /**
     * Processes the camera's file in place: it decodes it, scales it, rotates it upright by its
     * EXIF tag, overwrites the same path and returns that path.
     */
    private val cameraResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {

            android.app.Activity.RESULT_OK -> {
                var stream: OutputStream? = null
                try {

                    Log.d("result", " Activity.RESULT_OK")

                    // currentPhotoPath comes back from saved state when the activity was recreated
                    // while the camera app was in front.
                    val imgFile = File(currentPhotoPath)

                    // An OK result with a missing file or an undecodable bitmap falls through to
                    // the failedToCapture call after the try.
                    if (imgFile.exists()) {
                        val bitmap = BitmapFactory.decodeFile(currentPhotoPath)
                        if (bitmap != null) {

                            var compressbmp: Bitmap? = glo.scaleDown(bitmap, CNTS.ImageMaxSize, true);

                            if (currentPhotoPath != null) {
                                // The orientation tag is read before the file is overwritten
                                // below, since Bitmap.compress writes only pixels and the new JPEG
                                // carries none of the original EXIF data; the saved file ends up
                                // upright with no rotation tag.
                                val ei = ExifInterface(currentPhotoPath!!);
                                val orientation: Int = ei.getAttributeInt(
                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_UNDEFINED
                                )

                                // Any other value, such as ORIENTATION_NORMAL, UNDEFINED or the
                                // flip values, leaves the bitmap unchanged. Rotation happens after
                                // scaling, so fewer pixels are turned; e.g. a 1000x750 scaled
                                // bitmap with ROTATE_90 becomes 750x1000.
                                when (orientation) {
                                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                                        compressbmp = rotateImage(compressbmp!!, 90)
                                    }
                                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                                        compressbmp =
                                            rotateImage(compressbmp!!, 180)
                                    }
                                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                                        compressbmp =
                                            rotateImage(compressbmp!!, 270)
                                    }
                                }


                                // Overwrites the camera's original file, so the returned path
                                // points at the scaled and rotated JPEG.
                                stream = FileOutputStream(currentPhotoPath)
                                compressbmp?.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                stream.flush();
                                stream.close();

                            } else {
                                Toast.makeText(applicationContext, "Camera Failed ", Toast.LENGTH_SHORT).show()

                            }

                            val data = Intent()
                            data.putExtra("URL", currentPhotoPath)
                            setResult(Activity.RESULT_OK, data)
                            finish()
                            // Returning here skips the cancel result below, which is reached when
                            // the photo is missing, undecodable or could not be rewritten.
                            return@registerForActivityResult
                        } else {
                            // Only logs; the failedToCapture call after the try sets the result.
                            Log.d(
                                "result",
                                " Activity.RESULT_OK bitmap null ${imgFile.path}"
                            )
                            Log.d(
                                "result",
                                " Activity.RESULT_OK ${(result.data != null)} ${
                                    result.data?.data != null
                                } ${imgFile.path}"
                            )
                        }
                    } else {

                        Log.d(
                            "result",
                            " Activity.RESULT_OK File Not Exists ${imgFile.path}"
                        )
                        Log.d(
                            "result",
                            " Activity.RESULT_OK ${(result.data != null)} ${
                                result.data?.data != null
                            } ${imgFile.path}"
                        )
                    }


                } catch (e: IOException) {
                    // A failed EXIF read or file write also ends in the failedToCapture call
                    // below.
                    e.printStackTrace()
                } finally {
                    stream?.close()
                }

                // Reached on each OK path that did not return above: missing file, undecodable
                // bitmap or a caught IOException.
                failedToCapture()
            }
            android.app.Activity.RESULT_CANCELED -> {
                Log.e("error@PhotoTake", "error@RESULT_CANCELED")

                Toast.makeText(applicationContext, getString(R.string.user_canceled), Toast.LENGTH_SHORT)
                    .show()
                setResult(Activity.RESULT_CANCELED) // pass failed status
                finish()
            }
            else -> {

                Log.e("error@PhotoTake", "error@else")
                Toast.makeText(
                    applicationContext,
                    getString(R.string.failed_to_capture_image),
                    Toast.LENGTH_SHORT
                )
                    .show()

                // Image capture failed, advise user
                setResult(Activity.RESULT_CANCELED) // pass failed status
                finish()
            }
        }
    }
    /** Tells the user the photo or file could not be had, and returns a cancel result. */
    private fun failedToCapture() {
        Toast.makeText(applicationContext, getString(R.string.failed_to_capture_image), Toast.LENGTH_SHORT)
            .show()
        setResult(Activity.RESULT_CANCELED) // pass failed status
        finish()
    }

    /**
     * The three checks differ only in the permission queried; each returns true when that
     * permission is currently granted and never prompts the user.
     */
    private fun isReadStorageAllowed(): Boolean {
        //Getting the permission status
        val result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)

        //If permission is granted returning true
        return result == PackageManager.PERMISSION_GRANTED
    }
    private fun isCameraAllowed(): Boolean {
        //Getting the permission status
        val result =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

        //If permission is granted returning true
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun isWriteStorageAllowed(): Boolean {
        //Getting the permission status
        val result = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        //If permission is granted returning true
        return result == PackageManager.PERMISSION_GRANTED
    }

    //Requesting permission
    private fun requestCameraPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {


        }

        //request the permission
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            CAMERA_CAPTURE_IMAGE_REQUEST_CODE
        )
    }

    //Requesting permission
    private fun requestStorageWritePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {

            //this part of code executes if the user previously denied the permission
        }
        // The answer comes back in onRequestPermissionsResult under STORAGE_WRITE_PERMISSION_CODE.
        // Once the user has chosen not to be asked again, the system answers with a denial and
        // shows no prompt, which leads to the EnableSetting dialog.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            STORAGE_WRITE_PERMISSION_CODE
        )
    }
    private fun requestStorageReadPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {

            //this part of code executes if the user previously denied the permission
        }
        // Answered under STORAGE_READ_PERMISSION_CODE, which onRequestPermissionsResult handles
        // the same way as the write code.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            STORAGE_READ_PERMISSION_CODE
        )
    }

    /**
     * Creates the empty file for the camera app to fill and stores its absolute path in
     * currentPhotoPath before the launch, because cameraResult reads the path only from that
     * field. The file goes in the app-specific external Pictures directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = System.currentTimeMillis().toString()
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val image = File.createTempFile(timeStamp + "_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */)

        // Remember the path for the camera result
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Only the first grant result is checked, since each request asks for one permission; an empty
     * array, as when the request is interrupted, counts as a denial. A storage grant goes back to
     * startPermission for the next check, while a camera grant launches the picker at once because
     * camera is the last check. A denial sets RESULT_CANCELED and shows EnableSetting, and the
     * activity stays open until a dialog button finishes it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == STORAGE_READ_PERMISSION_CODE || requestCode == STORAGE_WRITE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPermission()
            } else {
                val newFragment = EnableSetting(type)
                // The dialog then cannot be dismissed with back or a touch outside it, so the user
                // must press one of its two buttons, and both of them finish the activity.
                newFragment.isCancelable = false
                newFragment.show(supportFragmentManager, "NoticeDialogFragment")

                setResult(Activity.RESULT_CANCELED)

            }
        }  else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (type == 0) {
                    startCameraIntent()
                } else if (type == 1) {
                    startPictureIntent()
                } else if (type == 2) {
                    startZipIntent()
                }

            } else {
                val newFragment = EnableSetting(type)
                newFragment.isCancelable = false
                newFragment.show(supportFragmentManager, "NoticeDialogFragment")

                setResult(Activity.RESULT_CANCELED)

            }
        }
    }

    class EnableSetting() : DialogFragment() {
        // The type travels in the arguments, so the fragment manager can recreate the dialog.
        constructor(type: Int) : this() {
            arguments = Bundle().apply { putInt("type", type) }
        }
        /**
         * requireArguments throws IllegalStateException when the fragment has no arguments, e.g.
         * when only the empty constructor was used.
         */
        private val type: Int get() = requireArguments().getInt("type")

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(context)
            // Type 0 shows the camera wording; every other type shows storage.
            builder.setMessage(
                "Grant ${if (type == 0) "camera" else "storage"} permission from settings to access this functionality"
            )
                .setPositiveButton(
                    getString(R.string.settings)
                ) { _, _ ->

                    startActivity(Intent().apply {
                        // Opens this app's details page in system settings, where the permission
                        // can be granted by hand; the "package" scheme with the package name is
                        // the URI form that this settings action takes.
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", "com.example.nm", null)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })

                    // Finishing right after startActivity returns the RESULT_CANCELED set in
                    // onRequestPermissionsResult, so a permission granted in settings takes effect
                    // only on a new start of this activity.
                    requireActivity().finish()


                }
                .setNegativeButton(
                    getString(R.string.cancel)
                ) { _, _ ->
                    requireActivity().finish()
                }
            // Create the AlertDialog object and return it
            return builder.create()
        }
    }


    /**
     * createBitmap with a matrix computes the rotated bounds and shifts the result into them, so a
     * rotation about the origin still yields a whole image; 90 and 270 swap width and height, e.g.
     * 1000x750 becomes 750x1000. filter=true smooths the resampling, and the result is a new
     * bitmap.
     */
    private fun rotateImage(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix,
            true
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        type = intent.getIntExtra("_action_type", 0)
        // Null on a first start. Result callbacks reach a recreated activity only after onCreate,
        // so the path is back in place before cameraResult reads it.
        currentPhotoPath = savedInstanceState?.getString("currentPhotoPath")



        // The permission chain starts on the first onCreate only: a recreated activity gets the
        // pending permission or picker answer delivered to it instead.
        if (savedInstanceState == null) startPermission()


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null when no camera launch has happened yet, and onCreate then restores null.
        outState.putString("currentPhotoPath", currentPhotoPath)
    }

}
