/*
 * Loads the visitor profile for the event id kept in shared preferences and builds the page at
 * runtime. Each profile field gets its own card, a badge card downloads and opens a PDF, and a
 * card lists the visitor's events. Control runs onCreate, getData, setData, getMyEvents, then
 * setMyEvents, each later step starting from a Retrofit callback, so the events card is appended
 * after the field cards. Tapping the photo offers camera or storage through PhotoTakeActivity, and
 * a returned file that decodes as an image is uploaded by postData. Picking another event rewrites
 * the stored event values, replaces the Firebase session through a custom token and restarts at
 * the home page. Every request reads "token" and "event_id" from the same preferences file.
 */
package com.example.nm

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.example.nm.databinding.ActivityMyProfileBinding
import com.example.nm.models.EventVisitor
import com.example.nm.models.Message
import com.example.nm.models.Visitor
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.InputStream

class MyProfileActivity : AppCompatActivity() {
    lateinit var binding: ActivityMyProfileBinding
    lateinit var auth: FirebaseAuth
    /**
     * Helper whose errorMessage, str2EventDate and date2Str calls are used here for error
     * reporting and for event date text.
     */
    val glo = Global()
    /**
     * Assigned in onCreate before any request starts; later uses force it non-null with !!, so
     * calling them before onCreate would throw.
     */
    private var prefs : SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = Firebase.auth
        // Opened before getData runs, because getData reads the token and event id from it.
        prefs = getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
        binding.appBar.tvTitle.text = "My Profile"
        binding.appBar.appBarBackButton.setOnClickListener {
            finish()
        }
        // Starts the request chain that fills the page; the views under llProfile are created only
        // as the responses arrive.
        getData()
        binding.profilePic.setOnClickListener {
            pictureAlertWindow()
        }
    }

    private fun pictureAlertWindow() {
        // The item index doubles as the action type: 0 is Camera and 1 is Storage, while 2
        // (Cancel) only closes the dialog.
        val items = arrayOf<CharSequence>("Camera", "Storage", "Cancel")
        MaterialAlertDialogBuilder(this).setTitle("Upload Profile")
            .setItems(items) { dialog: DialogInterface, item: Int ->
                if (item < 2) {
                    takePhoto(item)
                }
                dialog.cancel()
            }.show()
    }

    /**
     * Registered as a property initializer, which happens before the activity starts; the Activity
     * Result API requires registration at that point.
     */
    private val photoActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // PhotoTakeActivity hands back a plain file path under the "URL" extra, not a
                    // content Uri.
                    val resultUri: String? = result.data?.extras?.getString("URL")
                    Log.e("URL", " $resultUri")

                    // The bitmap serves only as a check and is then discarded; the upload runs
                    // only when the path decodes as an image, which the !! below relies on.
                    val myBitmap = BitmapFactory.decodeFile(resultUri)
                    if (myBitmap != null) {
                        postData(resultUri!!)
                    }
                }
                Activity.RESULT_CANCELED -> {
                    Log.e("error@PhotoTake", "error@PhotoTakeCancel")
                }
                else -> {
                    Log.e("error@PhotoTake", "error@PhotoTakeELSE")
                }
            }
        }

    private fun takePhoto(type: Int) {
        //0 for camera and 1 for storage
        val intent = Intent(this, PhotoTakeActivity::class.java)
        // Carries the 0 or 1 chosen in pictureAlertWindow.
        intent.putExtra("_action_type", type)
        photoActivityResult.launch(intent)
    }

    private fun postData(url: String) {
        val file = File(url)
        // The local file is streamed as the part body with a generic image media type.
        val requestFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("visitor_photo", file.name, requestFile)

        Log.e("URL", " ${file.path} ${file.exists()}")
        // A missing token becomes an empty string, which is still passed to createAuth.
        val token = prefs!!.getString("token", "")!!
        val apiInterface = ApiInterface.createAuth(token)
        val event_id = prefs!!.getInt("event_id",0)
        apiInterface.updateProfile(event_id, body)
            .enqueue(object : Callback<Message> {
                override fun onResponse(call: Call<Message>, response: Response<Message>) {
                    try{
                        // The temporary image is removed on every response, whether it succeeded
                        // or failed; onFailure removes it too.
                        file.delete()
                        if(response.isSuccessful){
                            response.body()?.apply {
                                // Shows the server's message, or the fallback text when the
                                // message is null.
                                Toast.makeText(applicationContext, message?:"Successfully Updated", Toast.LENGTH_SHORT).show()
                            }
                            // The screen closes only after a successful upload, so the new photo
                            // is seen the next time the profile is opened.
                            finish()
                        }else{
                            response.errorBody()?.let {
                                // The error body can be read only once, so its string goes
                                // straight to the shared error handler.
                                glo.errorMessage(response.code(), it.string(), this@MyProfileActivity)
                            }?: run{
                                Toast.makeText(applicationContext, "Error", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }catch (e : Exception){
                        e.printStackTrace()
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<Message>, t: Throwable) {
                    t.printStackTrace()
                    glo.errorMessage(t, this@MyProfileActivity)
                    file.delete()
                }
            })
    }

    private fun getMyEvents(){
        val token = prefs!!.getString("token", "")!!
        val apiInterface = ApiInterface.createAuth(token)
        val event_id = prefs!!.getInt("event_id", 0)
        apiInterface.myEvents(event_id)
            .enqueue(object : Callback<ArrayList<EventVisitor>> {
                override fun onResponse(call: Call<ArrayList<EventVisitor>>, response: Response<ArrayList<EventVisitor>>) {
                    try{
                        // body() is null for error responses, so only a successful response with a
                        // non-null list reaches setMyEvents.
                        response.body().apply {
                            if (response.isSuccessful) {
                                this?.apply {
                                    setMyEvents(this)
                                }
                            }
                        }
                    }catch (e : Exception){
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }
                // A network failure is only logged; the page then has no events card.
                override fun onFailure(call: Call<ArrayList<EventVisitor>>, t: Throwable) {
                    t.printStackTrace()
                }
            })
    }

    private fun getData(){
        // The !! after ?. throws if prefs was never assigned; a missing key gives event id 0.
        val event_id = prefs?.getInt("event_id", 0)!!
        val token = prefs?.getString("token", "")!!
        val apiInterface = ApiInterface.createAuth(token)

        apiInterface.getProfile(event_id).enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if(response.isSuccessful){
                        if(response.body() != null){
                            // The raw body is read as a string and mapped by Gson; an empty body
                            // yields null, which the let below skips.
                            val visitor = Gson().fromJson(response.body()!!.string(), Visitor::class.java)
                            visitor?.let {
                                setData(visitor)
                            }
                        }
                    }else{
                        response.errorBody()?.let {
                            glo.errorMessage(response.code(), it.string(), this@MyProfileActivity)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                glo.errorMessage(t, this@MyProfileActivity)
            }
        })
    }

    private fun setData(model : Visitor){
        // The photo is loaded only when a URL is present; otherwise the layout's own image stays.
        model.visitor_photo?.apply {
            Glide.with(this@MyProfileActivity).load(this).into(binding.profilePic)
        }

        // Cards appear in call order; a null value shows as an empty text line under its title.
        addView("Name", model.visitor_name)
        addView("Email", model.visitor_email)
        addView("Phone", model.visitor_phone)
        addView("Country", model.visitor_country)
        // Only this card gets a click handler, which also makes its text bold in addView.
        addView("Badge", "Click here to view badge"){
            getBadge()
        }
        // Events are requested only after the profile has loaded, so the events card always sits
        // below the field cards.
        getMyEvents()
    }

    private fun setMyEvents(list : ArrayList<EventVisitor>){
        // An empty list adds nothing at all, not even the "My Events" title.
        if(list.isNotEmpty()){
            val card = MaterialCardView(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    .apply {
                        // Margins and paddings here are raw pixel values, not dp.
                        setMargins(20, 10, 20, 10)
                    }
            }

            val layout = LinearLayout(this).apply {
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.VERTICAL
                setPadding(20, 20, 20, 20)
            }

            layout.addView(getTitleText("My Events"))

            for(i in list){
                layout.addView(getEventItem(i))
            }

            card.addView(layout)
            binding.llProfile.addView(card)
        }
    }

    private fun  getEventItem(item : EventVisitor): MaterialCardView {
        // For example, with a stored id of 7, an event whose event_id is 7 is marked "(Current)"
        // and gets no click handler. If item.events is null, the comparison is against null and
        // the event counts as not current.
        val event_id = prefs?.getInt("event_id", 0)
        val isCurrent = event_id == item.events?.event_id
        val card = MaterialCardView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                .apply {
                    setMargins(20, 10, 20, 10)
                }
        }
        val layout = LinearLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(10, 10, 10, 10)
        }
        val tvEventName = AppCompatTextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTextColor(ContextCompat.getColor(context, R.color.black))
            setPadding(10, 10, 10, 10)
            gravity = Gravity.LEFT
            // If events is null, the string template prints "null" as the name.
            text = "${item.events?.event_name}${if(isCurrent) " (Current)" else ""}"
            setTypeface(null, Typeface.BOLD)
        }
        // Only other events can be tapped, and tapping opens the switch confirmation.
        if(!isCurrent){
            card.setOnClickListener {
                switchDialog(item)
            }
        }
        layout.addView(tvEventName)

        val tvDate = AppCompatTextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(10, 10, 10, 10)
            gravity = Gravity.LEFT
            setTextColor(ContextCompat.getColor(context, R.color.darkGray))
        }

        val start = glo.str2EventDate(item.events?.event_start_date)
        val end = glo.str2EventDate(item.events?.event_end_date)
        // Both dates are parsed by the helper and reformatted, e.g. "05 Mar 2024 - 07 Mar 2024".
        tvDate.text = "${glo.date2Str(start, "dd MMM yyyy")} - ${glo.date2Str(end, "dd MMM yyyy")}"

        layout.addView(tvDate)

        card.addView(layout)
        return card
    }

    /**
     * Builds the bold title line shared by every card; the key gets a colon appended, so "Name"
     * shows as "Name:".
     */
    private fun getTitleText(key:String) : AppCompatTextView{
        return AppCompatTextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            )
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle1)
            text = "$key:"
            setTypeface(null, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
        }
    }

    /**
     * Appends one card holding a title and a value to llProfile. When click is given, the value
     * text turns bold and runs it on tap.
     */
    private fun addView(key: String, value: String?, click: (() -> Unit)? = null){
        val card = MaterialCardView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                .apply {
                    setMargins(20, 20, 20, 10)
                }
        }

        val layout = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.VERTICAL
            setPadding(20, 20, 20, 20)
        }

        val v = AppCompatTextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle1)
            text = value
            setTextColor(ContextCompat.getColor(context, R.color.black))
            click?.let {
                setTypeface(null, Typeface.BOLD)
                setOnClickListener {
                    click.invoke()
                }
            }
        }

        layout.addView(getTitleText(key))
        layout.addView(v)
        card.addView(layout)
        binding.llProfile.addView(card)
    }

    /**
     * Confirms a switch to another event, then re-authenticates for it.
     */
    private fun switchDialog(model : EventVisitor){
        val start = glo.str2EventDate(model.events?.event_start_date)
        val end = glo.str2EventDate(model.events?.event_end_date)
        MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered)
            .setTitle("Switch To Event?")
            .setMessage("${model.events?.event_name}\n${glo.date2Str(start, "dd MMM yyyy")} - ${glo.date2Str(end, "dd MMM yyyy")}")
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton("OK") { dialog, _ ->
                prefs!!.edit().apply {
                    // The stored event is replaced before the network call, so it stays changed
                    // even if the call below fails. A missing event id is stored as 0.
                    putInt("event_id", model.events?.event_id ?: 0)
                    putString("start_date", model.events?.event_start_date)
                    putString("end_date", model.events?.event_end_date)
                    // flag_preference is reset to 0 as part of switching events.
                    putInt("flag_preference", 0)
                    apply()
                }

                val user = auth.currentUser
                Log.e("before signout", user?.uid.toString())
                // The current Firebase user is signed out before the new token is requested. If
                // the request fails, onFailure leaves the user signed out and does not redirect.
                Firebase.auth.signOut()
                binding.loader.root.visibility = View.VISIBLE

                // The same API token is reused; only the Firebase session changes per event.
                val token = prefs!!.getString("token", "")!!
                val apiInterface = ApiInterface.createAuth(token)
                apiInterface.createFirebaseID(model.events?.event_id?:0)
                    .enqueue(object : Callback<ResponseBody?> {
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>
                        ) {
                            try {

                                response.body()?.apply {
                                    // Expects a body of the form {"data":{"firebase_token":...}};
                                    // a missing key throws a JSONException, which the catch below
                                    // handles.
                                    val jsonStructure = JSONObject(string())
                                    var tocken = jsonStructure.getJSONObject("data").getString("firebase_token")
                                    // Sign-in finishes asynchronously and its outcome is only
                                    // logged, so nothing below waits for it.
                                    val task = auth.signInWithCustomToken(tocken)
                                    task.addOnCompleteListener(this@MyProfileActivity) { task ->
                                        if (task.isSuccessful) {
                                            Log.e("signInWithCustomToken", "signInWithCustomToken:success")
                                            val user = auth.currentUser
                                            Log.e("signInWithCustomToken", "signInWithCustomToken:success ${user?.uid}")
                                        } else {
                                            Log.e("signInWithCustomToken", "signInWithCustomToken:failure", task.exception)
                                        }
                                    }

                                    // The loader is hidden at once, before the custom-token
                                    // sign-in completes.
                                    binding.loader.root.visibility = View.GONE
                                }

                                // For an error response body() is null, so only this branch runs
                                // and reports the code and text.
                                response.errorBody()?.apply {
                                    binding.loader.root.visibility = View.GONE
                                    glo.errorMessage(response.code(), string(), this@MyProfileActivity)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.e("error", e.message.toString())
                                binding.loader.root.visibility = View.GONE
                            }
                            // The redirect happens after any response, successful, error or
                            // thrown, but never after onFailure.
                            redirectToHome()
                        }

                        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                            t.printStackTrace()
                            glo.errorMessage(t, this@MyProfileActivity)
                            binding.loader.root.visibility = View.GONE
                        }
                    })
            }
            .show()
    }

    /**
     * Copies the stream into a cache file and offers it to any PDF viewer through a content Uri.
     */
    fun openPDFContent(context: Context, inputStream: InputStream, fileName: String?) {
        // External cache is preferred; the internal cache is used when external storage is
        // unavailable.
        val filePath = context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
        // A null or empty name falls back to the app name plus ".pdf". An existing file with the
        // same name is overwritten.
        val fileName = if (fileName.isNullOrEmpty()) {
            "${context.getString(R.string.app_name)}.pdf"
        } else {
            fileName
        }
        val pdfFile = File(filePath, fileName)
        // use closes both streams even if copyTo throws.
        inputStream.use { input ->
            pdfFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        // The authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
                context,
                "com.example.nm.fileprovider",
                pdfFile
        )
        val viewIntent = Intent(Intent.ACTION_VIEW)
        // FLAG_ACTIVITY_NEW_TASK lets the start work even when the given context is not an
        // activity.
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Grants the chosen viewer read access to the content Uri for this launch.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        viewIntent.setDataAndType(uri, "application/pdf")
        // A chooser makes the user pick the PDF app instead of relying on a default.
        val viewerIntent = Intent.createChooser(viewIntent, "Select app")
        context.startActivity(viewerIntent)
    }

    private fun getBadge() {
        // The loader covers the screen until the download answers, and both callbacks hide it.
        binding.loader.root.visibility = View.VISIBLE
        val event_id = prefs?.getInt("event_id", 0)!!
        val token = prefs?.getString("token", "")!!
        val apiInterface = ApiInterface.createAuth(token)

        apiInterface.getBadge(event_id).enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Hidden first, so an exception while opening the PDF does not leave the loader on
                // screen.
                binding.loader.root.visibility = View.GONE
                try {
                    if(response.isSuccessful){
                        response.body()?.let { body ->
                            val name = prefs?.getString("name", "badge") ?: "nm"
                            // A non-successful response is ignored silently, with no message
                            // shown.
                            openPDFContent(this@MyProfileActivity, body.byteStream(), "${name}_badge.pdf")
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                binding.loader.root.visibility = View.GONE
            }
        })
    }

    private fun redirectToHome() {
        val intent = Intent(this, HomePageActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK removes this screen and everything below it, so Back cannot
            // return to the old event's pages.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        startActivity(intent)
    }
}
