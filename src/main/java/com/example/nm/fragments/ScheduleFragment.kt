package com.example.nm.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.nm.ApiInterface
import com.example.nm.R
import com.example.nm.adapters.ProgramScheduleAdapter
import com.example.nm.databinding.FragmentScheduleBinding
import com.example.nm.models.ProgramSchedule
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// the fragment initialization parameters
private const val ARG_DATE = "param1"

/**
 * Lists the programme schedule for the value given to newInstance. That value is required, because
 * getData is always called with date!!.
 */
class ScheduleFragment : Fragment() {
    private lateinit var adapter: ProgramScheduleAdapter
    private var date: String? = null
    private lateinit var binding : FragmentScheduleBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            date = it.getString(ARG_DATE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        // The spinner shows before the first request, so the list reads as loading until a
        // response arrives.
        binding.swipeToRefresh.isRefreshing = true
        getData(date!!)
        binding.swipeToRefresh.setOnRefreshListener {
            binding.swipeToRefresh.isRefreshing = true
            getData(date!!)
        }
    }

    private fun getData(date: String) {
        // When nothing is stored, event_id falls back to 0 and the request is still sent.
        val sp = activity?.getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
        val event_id: Int = sp!!.getInt("event_id", 0)
        val token: String = sp.getString("token", "")!!
        val service = ApiInterface.createAuth(token)
        val apiCall: Call<ResponseBody> = service.getProgrammeList(event_id, date, 10)
        apiCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                // The spinner stops on any HTTP response, successful or not, before the body is
                // parsed.
                if (binding.swipeToRefresh.isRefreshing) binding.swipeToRefresh.isRefreshing =
                    false
                try {

                    // An unsuccessful response or a missing body leaves the current list as it
                    // was. A reply that arrives after the screen is left (no activity) is dropped.
                    if (response.isSuccessful && response.body() != null && activity != null) {

                        // The body must be a top-level JSON array. Any other text throws and ends
                        // up as a toast.
                        val jsonArray = JSONArray(response.body()!!.string())
                        val st = jsonArray.toString()
                        val viewResults = ArrayList(Gson().fromJson(
                            st, Array<ProgramSchedule>::class.java
                        ).toList())
                        // Every refresh builds a new adapter that replaces the previous list.
                        adapter = ProgramScheduleAdapter(viewResults, activity!!)
                        binding.recyclerView.adapter = adapter
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        activity!!.applicationContext, e.localizedMessage, Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                binding.swipeToRefresh.isRefreshing = false
            }
        })
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param date The day to list, as yyyy-MM-dd.
         * @return A new instance of fragment ScheduleFragment.
         */
        @JvmStatic
        fun newInstance(date: String) =
            ScheduleFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DATE, date)
                }
            }
    }
}
