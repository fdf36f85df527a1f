/*
 * Shows the login screen for the event passed in the intent and runs a one-time-password login.
 * onCreate fills in the event name, date range and optional logo from the EventSwitching extra,
 * then requests an OTP for the "key" extra right away. The login button sends the typed OTP to
 * verifyOtp. When the reply has a body, the visitor token and details go into shared preferences
 * and the local database. FirebaseTokenCallback is then queued to sign in through this activity's
 * auth, and HomePageActivity replaces the task. Server error messages and exceptions are shown as
 * toasts.
 */
package com.example.nm

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.example.nm.databinding.ActivityLoginPageOtpBinding
import com.example.nm.db.DBHelper
import com.example.nm.models.EventSwitching
import com.example.nm.models.Visitor
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginPageOtpActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginPageOtpBinding
    private val glo = Global()
    /**
     * Not private because FirebaseTokenCallback reads it. It is set in onCreate before any request
     * is made.
     */
    lateinit var auth: FirebaseAuth
    /**
     * Comes from the "key" extra. sendOtp requires it to be non-null, while verifyOtp sends an
     * empty string in its place.
     */
    private var keyOtp: String? = null
    /**
     * Sent with the OTP request. Nothing shown here changes it from 0.
     */
    private var attempt = 0
    private var model: EventSwitching? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPageOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Initialize Firebase Auth
        auth = Firebase.auth

        // as? gives null when the extra is absent or of another type. That case is handled by the
        // check below.
        model = intent.getSerializableExtra("_model") as? EventSwitching

        // Formats as two-digit day, abbreviated English month, a comma and a four-digit year. The
        // start and end strings are joined with " - " in tvDate.
        val sdf = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
        val s = sdf.format(glo.str2EventDate(model?.event_start_date))

        val sdf2 = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
        val s2 = sdf2.format(glo.str2EventDate(model?.event_end_date))


        if (model == null){
            Toast.makeText(applicationContext,"Event Not Found",Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        binding.tvName.text = "Welcome to ${model!!.event_name}"
        binding.tvDate.text = "$s - $s2"
        binding.tvDate.setTextColor(ContextCompat.getColor(applicationContext, R.color.appBarColor))

        // The logo view is only made visible and loaded when the URL is non-null and non-empty.
        // Otherwise it keeps its layout visibility.
        if (model?.event_logo != null && model!!.event_logo!!.isNotEmpty()) {
            binding.loginPageEventLogo.visibility = View.VISIBLE
            Glide.with(this).load(model!!.event_logo).into(binding.loginPageEventLogo)
        }

        keyOtp = intent.getStringExtra("key")
        sendOtp()

        binding.btnLogin.setOnClickListener {
            // Input that is empty or only whitespace is rejected, but the value sent below is the
            // untrimmed text.
            if (binding.etOtp.text?.trim()!!.isEmpty()) {
                Toast.makeText(applicationContext, "Please enter OTP", Toast.LENGTH_SHORT).show()
                binding.etOtp.requestFocus()
                return@setOnClickListener
            } else {
                val otp = binding.etOtp.text.toString()
                // model is non-null here because onCreate returns early when it is null.
                verifyOtp(otp, model!!.event_id)
            }
        }
    }

    /**
     * A successful response body is only logged. A failed response is expected to carry JSON with
     * a "message" field. Parse errors and a failed request are printed and shown as a toast.
     */
    private fun sendOtp() {
        val api: ApiInterface = ApiInterface.create()
        api.sendOtp(keyOtp!!, attempt,model?.event_id ?: 0)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                Log.d("api", response.body()!!.string())
                            }
                        } else if (response.errorBody() != null) {
                            val jObj = JSONObject(response.errorBody()!!.string())
                            Toast.makeText(applicationContext, jObj.getString("message"), Toast.LENGTH_SHORT)
                                .show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    Toast.makeText(applicationContext, t.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })

    }

    /**
     * The loader overlay stays up until either callback hides it.
     */
    private fun verifyOtp(otp: String, event_Id: Int) {
        binding.loader.root.visibility = View.VISIBLE
        val api: ApiInterface = ApiInterface.create()
        api.verifyOtp(keyOtp ?: "", otp,event_Id)
            .enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                binding.loader.root.visibility = View.GONE
                try {
                    // Retrofit fills body() only for successful responses. Error replies fall
                    // through to the errorBody branch.
                    if (response.body() != null) {
                        val jObj = JSONObject(response.body()!!.string())
                        val json= jObj.getJSONObject("data")
                        val singleVisitor= json.getJSONObject("visitor_info")
                        val visitor = Gson().fromJson(singleVisitor.toString(), Visitor::class.java)
                        // Editor changes are committed only at apply(). If visitor_token is
                        // missing, getString throws before apply() runs, so none of these keys are
                        // saved.
                        val sharedPreferences: SharedPreferences = getSharedPreferences(
                            "sharedPrefFile",
                            MODE_PRIVATE
                        )
                        val editor = sharedPreferences.edit()
                        // type is stored as -1 for this visitor login.
                        editor.putInt("type", -1)
                        editor.putString("token", json.getString("visitor_token"))
                        editor.putString("name", visitor.visitor_name)
                        editor.putInt("user_id", visitor.visitor_id)
                        editor.putString("email", visitor.visitor_email)
                        editor.putString("photo", visitor.visitor_photo)
                        editor.putInt("event_id",model?.event_id ?: 0)
                        editor.putString("start_date",model?.event_start_date)
                        editor.putString("end_date",model?.event_end_date)
                        editor.apply()

                        val token = json.getString("visitor_token")
                        // This second request uses the new visitor token and is not awaited.
                        // HomePageActivity starts whether or not the Firebase sign-in has
                        // finished.
                        ApiInterface.createAuth(token).createFirebaseID(event_Id)
                            .enqueue(FirebaseTokenCallback(this@LoginPageOtpActivity))


                        // The whole data object is stored under "user_details" and keyed by event
                        // id. Dates fall back to "" when absent.
                        val db = DBHelper(this@LoginPageOtpActivity, null)
                        db.addData(event_Id, "user_details", json.toString())
                        db.addData(event_Id, "start_date", model?.event_start_date ?: "")
                        db.addData(event_Id, "end_date", model?.event_end_date ?: "")

                        val i = Intent(this@LoginPageOtpActivity, HomePageActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK clears the back stack, so Back from
                        // the home page does not return to this OTP screen.
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(i)

                    }

                    // Expects the error JSON to have a "message" field. If the field is missing,
                    // JSONException lands in the catch below.
                    if (response.errorBody() != null) {
                        val jObj = JSONObject(response.errorBody()!!.string())
                        Toast.makeText(applicationContext, jObj.getString("message"), Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                    Log.e("error" , e.message.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                binding.loader.root.visibility = View.GONE
                Toast.makeText(applicationContext, t.localizedMessage, Toast.LENGTH_SHORT).show()

            }
        })
    }

}
