/*
 * Shows one program session: its title, date, time range, an optional local time range and a list
 * of sub-programmes. A ProgramSchedule passed in the intent is drawn at once and then reloaded
 * from the API by its id. With only an "_id" extra, the screen waits for the API. On success
 * getData calls setData again, so each reply replaces the views and the list adapter. getData
 * turns the swipe-to-refresh spinner on, and either callback turns it off.
 */
package com.example.nm

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.nm.adapters.SessionDetailsAdapter
import com.example.nm.databinding.ActivitySessionDetailsBinding
import com.example.nm.models.ProgramSchedule
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SessionDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySessionDetailsBinding
    private lateinit var adapter : SessionDetailsAdapter
    private val glo = Global()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appBar.tvTitle.text = "Session Details"
        binding.appBar.appBarBackButton.setOnClickListener { finish() }

        // as? yields null when the extra is absent or of another type; a missing "_id" reads as 0,
        // which the checks below treat as no id.
        val model = intent.getSerializableExtra("_model") as? ProgramSchedule
        val modelId = intent.getIntExtra("_id", 0)

        if (model != null) {
            setData(model)
            getData(model.program_schedule_id)
        } else if (modelId != 0) {
            getData(modelId)
        } else Toast.makeText(applicationContext, "Model not found", Toast.LENGTH_SHORT).show()

        // Refresh reloads only by the "_id" extra, so a screen opened with just a model stops the
        // spinner and shows "Id Not Found" instead.
        binding.swipeToRefresh.setOnRefreshListener {
            if (modelId != 0) getData(modelId)
            else{
                binding.swipeToRefresh.isRefreshing = false
                Toast.makeText(applicationContext, "Id Not Found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setData(model: ProgramSchedule) {
        binding.Title.text = model.program_schedule_title
        binding.tvDate.text = glo.getPgmStr2Date(model.program_schedule_date)
        binding.tvTime.text = glo.getPgmTime(
            model.program_schedule_start,
            model.program_schedule_end,
            "-"
        )
        // A null result hides the local-time row, so no earlier value stays visible.
        val localTime =
            glo.getPgmTimeLocal(model.program_schedule_start, model.program_schedule_end, "-")
        if (localTime != null) {
            binding.tvLocalTime.text = localTime
            binding.tvLocalTime.visibility = View.VISIBLE
        } else {
            binding.tvLocalTime.visibility = View.GONE
        }
        // Null sub_programmes becomes an empty list, and a new adapter is built on every call,
        // including calls from each API reply.
        adapter = SessionDetailsAdapter(model.sub_programmes ?: ArrayList(), this)
        binding.recyclerView.adapter = adapter
    }

    private fun getData(modelId: Int) {
        val shared = getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
        val event_id = shared.getInt("event_id",0)

        // Set before the request; both onResponse and onFailure clear it.
        binding.swipeToRefresh.isRefreshing = true
        val token = shared.getString("token","")!!
        val api = ApiInterface.createAuth(token)
        val call = api.getProgrammeDetails(event_id,modelId, 10)

        // Retrofit on Android runs these callbacks on the main thread, which lets them touch the
        // views directly.
        call.enqueue(object : Callback<ProgramSchedule> {
            override fun onResponse(call: Call<ProgramSchedule>, response: Response<ProgramSchedule>) {
                if (binding.swipeToRefresh.isRefreshing)
                    binding.swipeToRefresh.isRefreshing = false
                // Any exception from drawing the reply or reading the error body is logged and
                // shown as a toast, so it does not crash the screen.
                try{
                    val model = response.body()
                    if (model != null)
                        setData(model)
                    else {
                        // string() reads the error body stream, so it is read only once, inside
                        // this call.
                        if (response.errorBody() != null)
                            glo.errorMessage(response.code(),response.errorBody()!!.string(),
                                this@SessionDetailsActivity)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                    Toast.makeText(applicationContext,e.localizedMessage,Toast.LENGTH_SHORT).show()
                }
            }

            // Called on network failure or when the reply cannot be converted into a
            // ProgramSchedule.
            override fun onFailure(call: Call<ProgramSchedule>, t: Throwable) {
                t.printStackTrace()
                glo.errorMessage(t,this@SessionDetailsActivity)
                if (binding.swipeToRefresh.isRefreshing)
                    binding.swipeToRefresh.isRefreshing = false }
        })
    }
}
