/*
 * Loads the event list through the API client built without a token and shows it in a list. The
 * "data" array of the response JSON is turned back into text and mapped by Gson into
 * EventSwitching objects, which back a new EventSwitchingAdapter.
 */
package com.example.nm

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.nm.adapters.EventSwitchingAdapter
import com.example.nm.databinding.ActivityEventSwitchingBinding
import com.example.nm.models.EventSwitching
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventSwitchingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEventSwitchingBinding
    private lateinit var adapter: EventSwitchingAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventSwitchingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApiInterface.create().getEventsList().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // A response without a body, including any error response, is ignored, and the
                    // list stays empty.
                    if(response.body() != null){
                        val jsonString = response.body()!!.string()
                        val jsonObject = JSONObject(jsonString)
                        // Throws if "data" is missing or not an array; the catch below turns that
                        // into a toast.
                        val dataArray = jsonObject.getJSONArray("data")
                        val events: Array<EventSwitching> =  Gson().fromJson(dataArray.toString(), Array<EventSwitching>::class.java)
                        // The adapter receives a mutable ArrayList copy of the parsed array.
                        val list = ArrayList(events.toList())
                        adapter = EventSwitchingAdapter(list, this@EventSwitchingActivity)
                        binding.rvEvents.adapter = adapter
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }

            // A network failure is only logged, with no message to the user.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }
}
