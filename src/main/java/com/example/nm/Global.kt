/*
 * Holds shared constants and helpers for the app: the companion supplies JSON field names, web
 * addresses, collection names and the keys of one shared-preferences file, while instance methods
 * open links, convert date strings between formats and time zones, show server errors and shrink
 * bitmaps. The date helpers fall back to the current time, an empty string or null instead of
 * throwing, so callers get a value even from bad input. The error helper clears the preference
 * file and restarts at EventSwitchingActivity on 401, then still tries to toast a message from the
 * JSON body.
 */
package com.example.nm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import org.json.JSONObject

class Global {
 /**
  * Values here are shared by every caller without an instance; the PREF_ keys are all read from
  * the file named by PREFERENCE.
  */
 companion object  {
     const val AUTHOR = "created_by"
     const val MSG = "message"
     const val File = "file"
     const val READ_AT = "read_at"
     const val CREATED_AT = "created_at"
     const val TITLE_FOR_REGISTRATION = "REGISTRATION"
     const val URL_FOR_REGISTRATION = "https://events.example/61b21178d767b/visitor"
     const val URL_FOR_PDF = "REGISTRATION"

     const val CHAR_LENGTH = 500
     /**
      * Zone that getPgmTimeLocal assumes its input timestamps are written in.
      */
     val TIME_ZONE: String = "GMT+5:30"

     const val ENABLE_CHAT = false

     const val USERS_COLLECTION = "users"
     const val USERS_CONVERSATIONS = "conversations"
     const val MSG_COLLECTION = "conversations"

     const val MSG_MESSAGES = "messages"
     const val MSG_LOCATION = "location"
     const val IMAGE_PREFIX = ""

     val EXHIBITOR_ARRAY: ArrayList<String> = arrayListOf("b2b", "notes", "contacts")
     val DELEGATES_ARRAY: ArrayList<String> = arrayListOf("notes", "contacts")

     const val PREF_NAME = "name"
     const val PREF_EMAIL_ID = "email"
     const val PREF_USER_TYPE = "type"
     const val PREF_START_DATE = "start_date"
     const val PREF_END_DATE = "end_date"
     const val PREF_TOKEN = "token"
     const val PREF_USER_ID = "user_id"
     const val PREF_EVENT_ID = "event_id"
     const val PREF_USER_PHOTO = "photo"
     const val PREF_FLAG_PREF= "flag_preference"
     /**
      * Name of the shared-preferences file; errorMessage clears it on 401 and HomePageActivity
      * reads its event, user, token and flag keys.
      */
     const val PREFERENCE = "sharedPrefFile"

 }

    fun openView(url :String?, activity: Activity){
        // A null url does nothing. A value not starting with "http" is treated as a path on the
        // event site and gets the site's base address prefixed.
        url?.let {
            val intent =  Intent(Intent.ACTION_VIEW)
            val uri = if(!it.startsWith("http")){
                "https://events.example" + it
            }else it

            intent.data = Uri.parse(uri)
            // Starting the view can fail, for example when no app handles the address; the error
            // is printed and the call returns quietly.
            try {
                activity.startActivity(intent)
            }catch (ex :Exception){
                ex.printStackTrace()
            }
        }
    }

    /**
     * Reads the string in the device's default zone; null or unparsable input yields the current
     * time.
     */
    fun str2EventDate(dateStr :String? ) : Date{
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            sdf.parse(dateStr)
        }catch (ex :Exception){
            ex.printStackTrace()
            return Date()
        }
    }

    /**
     * A null or invalid pattern makes the formatter throw, which is caught and turned into an
     * empty string.
     */
    fun date2Str(dt : Date, format: String? = "yyyy-MM-dd" ) : String {
        return try {
            val sdf = SimpleDateFormat(format, Locale.ENGLISH)
            sdf.format(dt)
        }catch (ex :Exception){
            ex.printStackTrace()
            return ""
        }
    }

    /**
     * Calendar days from start to end: the two dates alone are read back in UTC, so neither the
     * times of day nor a daylight-saving change drop a day. 22 Sep 18:00 to 23 Sep 17:00 gives 1.
     */
    fun daysApart(start: Date, end: Date): Long {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // date2Str writes each date in the device zone, and the UTC parse turns it into that day's
        // midnight, so the difference is a whole multiple of 86,400,000 ms; an end before the
        // start gives a negative count.
        return (day.parse(date2Str(end))!!.time - day.parse(date2Str(start))!!.time) / (1000 * 60 * 60 * 24)
    }

    /**
     * Turns a year-month-day string into day, three-letter month and two-digit year; null or
     * unparsable input gives null.
     */
    fun getPgmStr2Date(str : String?): String? {
        try {


            return str?.let {
               val dt= SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it)
                dt?.let { sdt ->
                    SimpleDateFormat("dd MMM yy", Locale.ENGLISH).format(sdt)
                }
            }
        }catch (ex :Exception){
            ex.printStackTrace()
        }
        return null
    }

    fun getPgmTime(start : String?, end : String?,timeSeparator : String? ="to") : String{
        return try {
            // The trailing Z is matched as a literal, so the time is read and shown in the device
            // zone and the clock digits come out unchanged; any failure returns an empty string.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            val dt1 = sdf.parse(start)
            val dt2 = sdf.parse(end)
            "${SimpleDateFormat("h:mm a", Locale.ENGLISH).format(dt1)} $timeSeparator ${
                SimpleDateFormat("h:mm a", Locale.ENGLISH).format(dt2)
            }"
        }catch (ex :Exception){
            ex.printStackTrace()
            ""
        }
    }

    fun getPgmTimeLocal(start : String?, end : String?,timeSeparator : String? ="to") : String?{
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            // The input is read as GMT+5:30 and shown in the device zone: "…T10:00:00.000Z" shows
            // as 4:30 AM on a device set to UTC. Failure returns null.
            sdf.timeZone = TimeZone.getTimeZone(TIME_ZONE)
            val dt1 = sdf.parse(start)
            val dt2 = sdf.parse(end)

            "${SimpleDateFormat("h:mm a", Locale.ENGLISH).format(dt1)} $timeSeparator ${
                SimpleDateFormat("h:mm a", Locale.ENGLISH).format(dt2)
            }"
        }catch (ex :Exception){
            ex.printStackTrace()
            null
        }
    }

    fun errorMessage(code : Int, response : String?, context: Context) {
        // A null body skips everything, including the 401 logout.
        response?.let { resp ->
            try {
                if(code == 401 ){
                    //Get the sharedPreference
                    val sp =context. getSharedPreferences(PREFERENCE,Context.MODE_PRIVATE)
                    //Create an editor to edit a value in sharedPreference
                    with(sp.edit()){
                        clear()
                        apply()
                    }
                    val intent = Intent(context, EventSwitchingActivity::class.java)
                    // NEW_TASK lets a non-Activity context start the screen; CLEAR_TASK drops the
                    // existing back stack.
                    intent.flags = Intent. FLAG_ACTIVITY_NEW_TASK or
                            Intent. FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)

                }

                val errorBody = JSONObject(resp)
                var msg : String? = null
                // For 422 each key's error array contributes its first string, joined in key
                // order, so {"errors":{"email":["taken"],"name":["required"]}} shows "taken,
                // required".
                if (code == 422 && errorBody.isNull("errors") == false){
                    val errorObject= errorBody.getJSONObject("errors")
                    val keysItr = errorObject.keys()
                    val errorsList = ArrayList<String>()

                    while (keysItr.hasNext()) {
                        val key = keysItr.next()
                        errorsList.add( errorObject.getJSONArray(key).getString(0))
                    }
                    msg =  errorsList.joinToString(separator = ", ")
                }

                Log.e("Errro",resp)

                // Without a 422 list the body's "message" field is shown; if that field or the
                // JSON is missing, the exception is printed and no toast appears.
                Toast.makeText(context,msg?:errorBody.getString("message"), Toast.LENGTH_SHORT).show()

            }catch (ex :Exception){
                ex.printStackTrace()

            }

        }

    }
    /**
     * Only prints the stack trace; nothing is shown to the user.
     */
    fun errorMessage( t : Throwable, context: Context) {
        t.printStackTrace()
    }

    //RESIZE THE BITMAP and keep aspect ratio
    fun scaleDown(realImage: Bitmap, maxImageSize: Float, filter: Boolean): Bitmap {

        // An image smaller than the limit on both sides is copied at its own size. Otherwise the
        // smaller ratio fits the longer side to the limit, so 2000x1000 with a limit of 500
        // becomes 500x250.
        if(realImage.width < maxImageSize && realImage.height < maxImageSize){
            return Bitmap.createScaledBitmap(realImage,realImage.width,realImage.height,filter)
        }

        // An image at the limit on one side still takes this path: 500x300 with a limit of 500
        // gives a ratio of min(1, 1.67) = 1 and keeps its size.
        val ratio = (maxImageSize / realImage.width).coerceAtMost(
            maxImageSize / realImage.height
        )
        val width = (ratio * realImage.width).roundToInt()
        val height = (ratio * realImage.height).roundToInt()
        return Bitmap.createScaledBitmap(realImage, width, height, filter)
    }


}
