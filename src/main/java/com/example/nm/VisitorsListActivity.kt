/*
 * Shows a paged list of visitors for one event and category in a RecyclerView, fetching each page
 * from the API with the token and event id kept in shared preferences. getData() is the single
 * loader and is called on start, on pull-to-refresh and whenever scrolling reaches the last loaded
 * row. The page counter, isLoading and isLastPage are shared between the scroll listener and the
 * request callback. The counter is advanced before each request and moved back when a request
 * fails, so the next load asks for the same page again.
 */
package com.example.nm

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.nm.adapters.VisitorAdapter
import com.example.nm.databinding.ActivityDelegatesListBinding
import com.example.nm.models.Visitor
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VisitorsListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDelegatesListBinding
    private lateinit var adapters: VisitorAdapter
    private var category = ""


    /**
     * Number of the last page requested; 0 means none yet, so the first getData() call asks for
     * page 1.
     */
    var page_no = 0
    var isLastPage = false
    /**
     * Set for the whole time a request is in flight so scrolling does not start a second request.
     */
    var isLoading = false
    private val listv = ArrayList<Visitor>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDelegatesListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appBar.appBarBackButton.setOnClickListener { finish() }

        category = intent.getStringExtra("_category") ?: ""
        val title = intent.getStringExtra("_title")
        binding.appBar.tvTitle.text = title

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isLoading && !isLastPage) {
                    val layoutManager = binding.recyclerView.layoutManager
                    val linearLayoutManager = layoutManager as LinearLayoutManager
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // Loads more once the last row is on screen: with 10 rows visible starting at
                    // position 40 of 50, 10 + 40 >= 50 triggers a load. The >= 0 check skips the
                    // -1 position reported when no row is visible.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        getData()
                    }
                }
            }
        })

        adapters = VisitorAdapter(listv, this)
        binding.recyclerView.adapter = adapters
        getData()

        //pull to refresh
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        binding.swipeToRefresh.setOnRefreshListener {
            binding.swipeToRefresh.isRefreshing = true
            // Going back to 0 makes getData() request page 1, and the response handler then clears
            // the list before adding that page.
            page_no = 0
            getData()
        }
    }

    private fun getData() {
        Log.e(">>>>>>", " $isLastPage, $page_no $isLoading")
        isLoading = true
        // The page is advanced before the response arrives; every failure path below undoes this
        // step.
        page_no++
        val preferences = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
        // If no event id has been saved, the request is made for event 0.
        val eventId = preferences.getInt("event_id", 0)

        ApiInterface.createAuth(preferences.getString("token", "")!!)
            .getVisitorsList(eventId, category, page_no).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>

                ) {
                    if (binding.swipeToRefresh.isRefreshing) {
                        binding.swipeToRefresh.isRefreshing = false
                    }
                    try {
                        if (response.body() != null) {
                            val responseStr = response.body()?.string()
                            val jsonObject = JSONObject(responseStr.toString())

                            val lastPage: Int = jsonObject.getInt("last_page")

                            val data = jsonObject.getJSONArray("data")

                            val gson = Gson()
                            val resultlist: List<Visitor> =
                                gson.fromJson(
                                    data.toString(),
                                    Array<Visitor>::class.java
                                ).toList()

                            // Page 1 replaces the existing rows and attaches a new adapter over
                            // the same backing list.
                            if (page_no == 1) { //if it is first request
                                listv.clear()
                                adapters = VisitorAdapter(listv, this@VisitorsListActivity)
                                binding.recyclerView.adapter = adapters
                            }
                            // The server's last_page ends paging: for example, with last_page 3
                            // the third response sets this flag and the scroll listener stops
                            // loading.
                            isLastPage = page_no == lastPage

                            adapters.setIsLastPage(isLastPage)
                            listv.addAll(resultlist)
                            adapters.notifyDataSetChanged()
                        } else if (response.errorBody() != null) { //request failed, step back to the previous page
                            page_no -= 1
                        }
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, e.message, Toast.LENGTH_SHORT)
                            .show()
                        Log.e("error", e.message.toString())
                        e.printStackTrace()
                        // A response that cannot be parsed also steps the page back, so the next
                        // scroll asks for this page again.
                        page_no -= 1
                    }
                    // Cleared after a response whether or not it succeeded, so the next scroll can
                    // start a new load.
                    isLoading = false
                }

                // Network failure rolls back the page and stops the refresh spinner, just as a
                // failed response does.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                    page_no -= 1
                    isLoading = false
                    binding.swipeToRefresh.isRefreshing = false
                }

            })
    }
}
