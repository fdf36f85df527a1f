/*
 * Shows the welcome screen for one event passed in through the intent, then sends the typed email
 * or delegate ID to the login API. onCreate reads the event, fills in its name, date range and
 * optional logo, and wires the proceed and register buttons. validate shows a loader and enqueues
 * the Retrofit call. A success body yields data.key, which opens the OTP screen with the same
 * event, while an error body's message is shown as a toast. The event must be non-null before
 * validate runs, and onCreate guarantees this by finishing and returning before any listener is
 * set.
 */
package com.example.nm

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.example.nm.databinding.ActivityLoginPageEmailBinding
import com.example.nm.models.EventSwitching
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginPageEmailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginPageEmailBinding
    private var model: EventSwitching? = null
    private val glo = Global()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPageEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btGuest.visibility=View.GONE

        // as? yields null when the extra is missing or of another type, which triggers the early
        // finish below.
        model = intent.getSerializableExtra("_model") as? EventSwitching
        if (model == null) {
            Toast.makeText(applicationContext, "Event Not Found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Both dates use the same pattern: two-digit day, abbreviated English month, a comma and a
        // four-digit year.
        val start = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
            .format(glo.str2EventDate(model?.event_start_date))

        val end = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
            .format(glo.str2EventDate(model?.event_end_date))

        binding.tvName.text = "Welcome to ${model?.event_name}"
        binding.tvDate.text = "$start - $end"
        binding.tvDate.setTextColor(ContextCompat.getColor(applicationContext, R.color.appBarColor))
        // The logo view is only made visible and loaded when a non-empty logo URL exists.
        if (!model?.event_logo.isNullOrEmpty()) {
            binding.loginPageEventLogo.visibility = View.VISIBLE
            Glide.with(this).load(model?.event_logo).into(binding.loginPageEventLogo)
        }

        binding.btProceed.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, but validate sends the
            // untrimmed text.
            if(binding.etEmailId.text?.trim()!!.isEmpty()){
                Toast.makeText(applicationContext, "Please enter Email ID/Delegate ID", Toast.LENGTH_SHORT).show()
                binding.etEmailId.requestFocus()
                return@setOnClickListener
            }else{
                validate()
            }
        }

        binding.register.setOnClickListener {
            val i= Intent(this@LoginPageEmailActivity, WebViewActivity::class.java)
            i.putExtra("_title","REGISTRATION")
            // The registration page URL is the base URL followed by the event's event_unique and
            // "/visitor".
            i.putExtra("_url", "${GS.BASE_URL}/${model?.event_unique}/visitor")
            startActivity(i)
        }
    }

    private fun validate() {
        binding.loader.root.visibility = View.VISIBLE
        // The !! on event_id relies on onCreate having returned early when model was null.
        val loginCall = ApiInterface.create().tryLogin(binding.etEmailId.text.toString(), model?.event_id!!)
            loginCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>,
            ) {
                // The loader is hidden before parsing, so it clears even when parsing throws.
                binding.loader.root.visibility = View.GONE
                try {
                    if (response.body() != null) {
                        // The server returns a key that the OTP screen needs
                        var resBdy = response.body()?.string()
                        // The body must be a JSON object whose "data" object holds "key". A
                        // missing field throws a JSONException, which the catch below shows as a
                        // toast.
                        resBdy = JSONObject(resBdy).getJSONObject("data").getString("key")
                        startActivity(
                            Intent(
                                this@LoginPageEmailActivity,
                                LoginPageOtpActivity::class.java
                            ).putExtra("_model", model).putExtra("key", resBdy)
                        )
                    }
                    // Retrofit fills body for successful responses and errorBody otherwise, so at
                    // most one of these branches runs.
                    if (response.errorBody() != null) {
                        var er = response.errorBody()?.string()
                        er = JSONObject(er).getString("message")
                        Toast.makeText(applicationContext, er, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                    Log.e("error", e.message.toString())
                    e.printStackTrace()
                }
            }

            // Transport failures with no HTTP response arrive here, showing the throwable's
            // message and hiding the loader.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                binding.loader.root.visibility = View.GONE
            }
        })
    }
}
