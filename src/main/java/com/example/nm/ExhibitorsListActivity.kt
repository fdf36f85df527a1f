/*
 * Shows a paged, searchable list of exhibitors for the event id kept in shared preferences.
 * onCreate wires the adapter, a scroll listener, swipe-to-refresh and the search box, and all of
 * them load data through getData. getData increments pageNo before each request and steps it back
 * when the request fails, so pageNo names the last page that actually loaded. A page 1 response
 * replaces the list and adapter, while later pages are appended. The isLoading and isLastPage
 * flags stop the scroll listener from asking for more while a request is pending or after the
 * final page.
 */
package com.example.nm

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.nm.adapters.ExhibitorAdapter
import com.example.nm.databinding.ActivityExhibitorsListBinding
import com.example.nm.lib.MultiSpinner
import com.example.nm.models.Exhibitor
import com.example.nm.models.SpinnerModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExhibitorsListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityExhibitorsListBinding
    private lateinit var adapter: ExhibitorAdapter
    /**
     * Shared by reference with the adapter, so it is changed in place and the adapter is then
     * notified.
     */
    private var list = ArrayList<Exhibitor>()
    var isLoading = false
    var isLastPage = false
    /**
     * Last requested page number. Because getData increments first, a value of 0 makes the next
     * request ask for page 1.
     */
    var pageNo = 0
    /**
     * The query text sent with the latest request, used to notice when the search box is cleared.
     */
    var oldSearch = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorsListBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.appBar.tvTitle.text = "Exhibitors"
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        binding.appBar.appBarBackButton.setOnClickListener {
            finish()
        }


        adapter = ExhibitorAdapter(list, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires when the last visible row reaches the end of the data. For example, 10
                // visible rows starting at position 15 with 25 items gives 25 >= 25, so the next
                // page loads. The check on the first position rules out -1 (no position), which is
                // returned when nothing is laid out.
                if (!isLoading && !isLastPage) {
                    // The cast relies on the LinearLayoutManager assigned further down in
                    // onCreate, before any scrolling can happen.
                    val layoutManager =
                        binding.recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0
                    ) {
                        getData()
                    }
                }
            }
        })

        getData()
        binding.swipeToRefresh.setOnRefreshListener {
            // Setting this to 0 makes getData request page 1, and its response clears the list.
            // Until then the old items stay on screen.
            pageNo = 0
            getData()
        }

        var mLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.iconSearch.setOnClickListener {
            reset()

        }

        binding.etSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                reset()
                // Returning false leaves the SearchView to do its default handling as well.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Typing alone does not fetch anything. The list is reloaded without a filter only
                // when the box goes from a sent query to empty.
                if (TextUtils.isEmpty(newText) && !TextUtils.isEmpty(oldSearch)) {
                    reset()
                }
                return false
            }
        })
    }

    /**
     * Unlike swipe-to-refresh, this empties the list right away before loading page 1 with the
     * current query.
     */
    private fun reset() {
        adapter.setIsLastPage(false)
        list.clear()
        adapter.notifyDataSetChanged()
        pageNo = 0
        getData()
    }

    private fun getData() {
        isLoading = true
        pageNo++
        val sharedPreferences = this.getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)
        // The current query is stored here, so oldSearch always matches the text of the request in
        // flight.
        oldSearch = binding.etSearch.query.toString()
        val token = sharedPreferences.getString("token", "")!!
        val apiService = ApiInterface.createAuth(token)
        apiService.getExhibitorsList(eventId, pageNo, oldSearch)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // The refresh spinner stops on every response, whether it succeeds, fails or
                    // cannot be parsed.
                    if (binding.swipeToRefresh.isRefreshing) {
                        binding.swipeToRefresh.isRefreshing = false
                    }
                    try {
                        if (response.body() != null) {
                            val result = JSONObject(response.body()!!.string())
                            val lastPage = result.getInt("last_page")
                            val data = result.getJSONArray("data")
                            val gson = Gson()
                            val exhibitors =
                                gson.fromJson(data.toString(), Array<Exhibitor>::class.java)
                                    .toList()
                            // On the first page the list is cleared and a new adapter is attached
                            // over the same list object.
                            if (pageNo == 1) {
                                list.clear()
                                adapter =
                                    ExhibitorAdapter(list, this@ExhibitorsListActivity)
                                binding.recyclerView.adapter = adapter
                            }
                            // For example, with last_page 3 the flag turns true only after the
                            // third page has been added.
                            isLastPage = pageNo == lastPage
                            adapter.setIsLastPage(isLastPage)
                            list.addAll(exhibitors)
                            adapter.notifyDataSetChanged()
                        } else if (response.errorBody() != null) {
                            // Stepping back means the next trigger asks for this same page again.
                            pageNo--
                        }
                        isLoading = false
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        Toast.makeText(applicationContext, ex.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        // JSON or parsing errors also roll back pageNo and clear isLoading, so
                        // loading can be tried again.
                        pageNo--
                        isLoading = false
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, throwable: Throwable) {
                    Toast.makeText(applicationContext, throwable.message, Toast.LENGTH_SHORT).show()
                    pageNo--
                    isLoading = false
                    // Only the adapter is told it is at the last page. The activity's isLastPage
                    // is not changed, so scrolling can still start another request.
                    adapter.setIsLastPage(true)
                    adapter.notifyDataSetChanged()
                    if (binding.swipeToRefresh.isRefreshing) {
                        binding.swipeToRefresh.isRefreshing = false
                    }
                }
            })
    }

    /**
     * Builds a MultiSpinner from the titles in arr and wraps it in a bordered LinearLayout. Its
     * listener receives one boolean per item, logs each flag, and gathers the indices and ids of
     * the checked entries.
     */
    private fun createMultiSpinner(arr: Array<SpinnerModel>): LinearLayout? {
        val multiSpinner = MultiSpinner(this, null, "Test")
        multiSpinner.showHint = true
        val items = arrayOfNulls<String>(arr.size)
        val selectedIndex = arrayOfNulls<Int>(arr.size)
        var i = 0
        // Titles are copied in the same order as arr, so index idx in the selection array maps to
        // arr[idx].
        while (i < arr.size) {
            items[i] = arr[i].title
            i++
        }

        multiSpinner.setMultiSpinnerListener { s ->

            if (s != null) {
                for (idx in s.indices) {
                    Log.e("test123", idx.toString() + ", " + s[idx])
                }
            }
            if (s != null) {
                val selectedIds: MutableList<Int?> = ArrayList()
                for (idx in s.indices) {
                    if (s[idx]) {
                        selectedIds.add(idx)
                    }
                }
                selectedIds.filterNotNull()
            }
            if (s != null) {
                val selectedItemIds: MutableList<Int?> = ArrayList()
                for (idx in s.indices) {
                    if (s[idx]) {
                        selectedItemIds.add(arr[idx].id)
                    }
                }
                selectedItemIds.filterNotNull()
            }
            Log.e("test123 s-", "********************")
            if (s != null) {
                for (idx in s.indices) {
                    Log.e("test123 s-", arr[idx].id.toString() + ", " + s[idx])
                }
            }
        }
        multiSpinner.setItems(items)

        val linearLayout = LinearLayout(this)
        linearLayout.setBackgroundResource(R.drawable.all_borders)
        linearLayout.addView(multiSpinner)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            120
        )
        multiSpinner.layoutParams = params
        return linearLayout
    }
}
