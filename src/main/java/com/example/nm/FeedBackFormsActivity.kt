/*
 * Loads the current event's feedback questions from the server, shows one inflated row per
 * question with radio options and a remarks box, and shows an overall star rating. On submit it
 * checks required answers, builds a JSON array of answers and posts it with the rating.
 * getFeedback fills list and arr in the same order, so the submit handler pairs each question with
 * its row by index. Submitting needs a finished successful load first, because list and arr are
 * only set there. Both network calls read event_id and token from the same shared preferences
 * file.
 */
package com.example.nm

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.example.nm.databinding.ActivityFeedBackFormsBinding
import com.example.nm.databinding.RowFeedBackFormsQuestionBinding
import com.example.nm.models.FeedBackForm
import com.google.gson.Gson

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedBackFormsActivity : AppCompatActivity() {
    private lateinit var binding : ActivityFeedBackFormsBinding
    /**
     * Cleared at the start of each submit and set by any required question left unanswered; it
     * decides whether postFeedback runs.
     */
    private var error = false
    /**
     * Row bindings indexed in step with list; a new list is made on each successful load.
     */
    var arr : ArrayList<RowFeedBackFormsQuestionBinding>?= null
    /**
     * Questions parsed from the last successful load, in server order.
     */
    private lateinit var list : ArrayList<FeedBackForm>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBackFormsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        // The spinner stays on until a getFeedback callback clears it, in onResponse or onFailure.
        binding.swipeToRefresh.isRefreshing = true
        binding.appBar.tvTitle.text = "Feedback Forms"
        binding.appBar.appBarBackButton.setOnClickListener {
            finish()
        }
        getFeedback()
        binding.swipeToRefresh.setOnRefreshListener {
            // getFeedback appends rows and does not clear them, so old rows must go first or each
            // refresh would show the questions twice; the rating row stays hidden until a new
            // response shows it again.
            binding.llForQuestions.removeAllViews()
            binding.ratingll.visibility = View.GONE
            getFeedback()
        }

        binding.btSubmit.setOnClickListener {
            error = false
            binding.loader.root.visibility = View.VISIBLE
            val jArr = JSONArray()
            for ((i,item) in list.withIndex()) {
                val jData = JSONObject()
                // Same index as item, because both lists were filled in one loop in getFeedback.
                val binding = arr!![i]
                // type 10 is answered by remarks only, type 20 needs a checked option
                if (item.feedback_type != 10 && (item.feedback_type != 20 || binding.rgForOptions.checkedRadioButtonId != -1)){
                    jData.put("feedback_id", item.feedback_id)
                    jData.put("feedback_option_id",binding.rgForOptions.checkedRadioButtonId)
                    jData.put("remarks",binding.remarks.text)
                    binding.question.setTextColor(ContextCompat.getColor(applicationContext, R.color.black))
                }else if (item.feedback_type == 20 && binding.rgForOptions.checkedRadioButtonId == -1 && item.feedback_required == 10){
                    error = true
                    binding.question.setTextColor(ContextCompat.getColor(applicationContext, R.color.red))
                }else if (item.feedback_type == 10){
                    // Whitespace-only remarks count as empty.
                    if (binding.remarks.text?.trim()!!.isEmpty()){
                        if (item.feedback_required == 10){
                            error = true
                            binding.question.setTextColor(ContextCompat.getColor(applicationContext, R.color.red))
                        }
                    }else{
                        // Remark-only questions send no feedback_option_id key.
                        jData.put("feedback_id", item.feedback_id)
                        jData.put("remarks",binding.remarks.text)
                        binding.question.setTextColor(ContextCompat.getColor(applicationContext, R.color.black))
                    }
                }
                // Questions that produced no fields add no entry, so the array can be shorter than
                // list.
                if (jData.length() > 0){
                    jArr.put(jData)
                }
            }
            Log.e("Rating",binding.rBar.rating.toString())
            Log.e("jArrayyyyy",jArr.toString())
            // On error the loader is hidden and the screen stays open with red questions;
            // otherwise the star rating is truncated, so 3.5 stars posts as 3.
            if (error){
                binding.loader.root.visibility = View.GONE
                Toast.makeText(applicationContext,"Please fill the required fields shown in red",Toast.LENGTH_SHORT).show()
            }else{
                postFeedback(jArr,binding.rBar.rating.toInt())
            }
        }
    }
    private fun getFeedback(){
        val gson = Gson()
        val sp = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
        // Falls back to event id 0 when none is stored.
        val eId = sp.getInt("event_id", 0)
        val token = sp.getString("token", "")!!
        val apiInterface = ApiInterface.createAuth(token)
        apiInterface.getFeedback(eId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Cleared first so the spinner stops whatever the outcome below.
                binding.swipeToRefresh.isRefreshing = false
                try {
                    // An unsuccessful response or empty body leaves the screen as it is and shows
                    // no message.
                    if (response.isSuccessful && response.body() != null){
                        arr = ArrayList()
                        val resp = response.body()!!.string()
                        val jResp = JSONObject(resp)
                        val jArrayFeedback = jResp.getJSONArray("feedback")
                        // Gson parses into an array, which is then copied into a mutable
                        // ArrayList.
                        list = ArrayList(gson.fromJson(jArrayFeedback.toString(), Array<FeedBackForm>::class.java).toList())
                        Log.e("feedback", jArrayFeedback.toString())
                        val eventVisitors : JSONObject?
                        val rating = if(!jResp.isNull("event_visitors")){
                            eventVisitors = jResp.getJSONObject("event_visitors")
                            if (eventVisitors.isNull("event_visitor_rating")){
                                0
                            }else{
                                eventVisitors.getInt("event_visitor_rating")
                            }
                        }else{
                            0
                        }
                        binding.rBar.rating = rating.toFloat()
                        binding.ratingll.visibility = View.VISIBLE
                        for ((i,item) in list.withIndex()){
                            val binding = RowFeedBackFormsQuestionBinding.inflate(layoutInflater)
                            // Questions are numbered from 1, so index 0 shows as "Q1.".
                            binding.question.text = "Q${i+1}. ${item.feedback_name}"
                            // Earlier remarks are filled in, so a reopened form shows previous
                            // answers.
                            binding.remarks.setText(item.feedback_values?.remarks)
                            item.feedback_options?.forEach {
                                val rB = RadioButton(this@FeedBackFormsActivity)
                                rB.layoutParams = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                rB.text = it.feedback_option_value
                                // Using the server option id as the view id makes
                                // checkedRadioButtonId in the submit handler equal to
                                // feedback_option_id, with -1 meaning none checked.
                                rB.id = it.feedback_option_id
                                // Checks the option chosen in an earlier answer.
                                if (item.feedback_values?.feedback_option_id == rB.id){
                                    rB.isChecked = true
                                }
                                binding.rgForOptions.addView(rB)
                            }
                            arr!!.add(binding)
                            // Qualified because the local row binding hides the activity's binding
                            // field.
                            this@FeedBackFormsActivity.binding.llForQuestions.addView(binding.root)
                        }
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                    Toast.makeText(applicationContext,e.localizedMessage, Toast.LENGTH_SHORT).show()
                }

            }

            // Network failure only stops the spinner; no message is shown.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                binding.swipeToRefresh.isRefreshing = false
            }
        })
    }
    private fun postFeedback(data : JSONArray,rating : Int){
        val sp = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
        val eId = sp.getInt("event_id", 0)
        val token = sp.getString("token", "")!!
        val apiInterface = ApiInterface.createAuth(token)
        // Sends the event id, the answer array and the whole-number rating in one request.
        apiInterface.postFeedback(eId,data,rating).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // The loader is hidden before parsing, so it goes away even if parsing throws.
                    binding.loader.root.visibility = View.GONE
                    if (response.isSuccessful && response.body() != null){
                        val resp = response.body()!!.string()
                        // A body without a message key throws a JSONException, which the catch
                        // below shows as a toast, and the screen stays open.
                        val message = JSONObject(resp).getString("message")
                        Toast.makeText(applicationContext,message,Toast.LENGTH_SHORT).show()
                        // The activity closes only after a successful response with a body.
                        finish()
                    }
                }catch (e: Exception){
                    Toast.makeText(applicationContext,e.localizedMessage,Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                binding.loader.root.visibility = View.GONE
                Log.e("postFeedback","postFeedback")
                Toast.makeText(applicationContext,t.localizedMessage,Toast.LENGTH_SHORT).show()
            }
        })
    }
    /**
     * Builds a non-cancelable dialog with an indeterminate spinner to the left of message text,
     * both centered in a horizontal row.
     */
    private fun setProgressDialog(context: Context, message: String): AlertDialog {
        // Padding values are in pixels, since setPadding takes pixels.
        val llPadding = 30
        val ll = LinearLayout(this@FeedBackFormsActivity)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.CENTER
        var llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam
        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        // Right padding only, to put space between the spinner and the text.
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam
        // A new params object is made for the text view, so it does not share the one set on the
        // progress bar.
        llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.setTextColor(ContextCompat.getColor(applicationContext, R.color.appBarColor))
        tvText.layoutParams = llParam
        ll.addView(progressBar)
        ll.addView(tvText)
        val builder = AlertDialog.Builder(context)
        // With setCancelable(false), back presses and outside taps do not dismiss the dialog, so
        // the code that shows it must also dismiss it.
        builder.setCancelable(false)
        builder.setView(ll)
        val dialog = builder.create()
        val window = dialog.window
        // The window is sized to wrap its content instead of the default dialog width.
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = layoutParams
        }
        return dialog
    }
}
