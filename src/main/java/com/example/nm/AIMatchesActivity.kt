/*
 * Shows a paged list of matched exhibitors for the event whose id is stored in shared preferences,
 * fetching one page at a time from the aimatch endpoint. getData raises pageNo and sets isLoading
 * before each request, and the scroll listener calls it only while isLoading and isLastPage are
 * both false. The response callback appends items to the list the adapter holds. A response for
 * page 1 clears that list and builds a new adapter, which is how swipe-to-refresh restarts after
 * setting pageNo to 0. Failures go through onerror, which moves pageNo back.
 */
package com.example.nm

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.nm.adapters.AIMatchesAdapter
import com.example.nm.databinding.ActivityAiMatchesBinding
import com.example.nm.models.Exhibitor
import com.example.nm.models.ExhibitorsModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AIMatchesActivity : AppCompatActivity() {

    private lateinit var adapter: AIMatchesAdapter
    private lateinit var binding: ActivityAiMatchesBinding
    /**
     * The adapter holds this same list object, so adding to it and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private var list = ArrayList<Exhibitor>()
    private val glo=Global()
    /**
     * Number of the last page requested; getData raises it before the call, so the first request
     * asks for page 1.
     */
    var pageNo=0
    var isLoading = false
    var isLastPage = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appBar.appBarBackButton.setOnClickListener { finish() }
        binding.appBar.tvTitle.text="AI Matches"

        // Loads the next page once the list is scrolled to its end
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!isLoading && !isLastPage) {
                        val visibleItemCount =
                            (binding.recyclerView.layoutManager as LinearLayoutManager).childCount
                        val totalItemCount =
                            (binding.recyclerView.layoutManager as LinearLayoutManager).itemCount
                        val firstVisibleItemPosition =
                            (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        // Example: 5 visible rows starting at position 15 in a list of 20 gives 5
                        // + 15 >= 20, so the next page is loaded; the >= 0 check skips the -1
                        // position reported when no row is visible.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0
                        )
                            getData()
                    }
                }
            })

        // The adapter is created before the first getData so that onerror and the response
        // callback always find it initialised.
        adapter= AIMatchesAdapter(list,this)
        binding.recyclerView.adapter=adapter

        getData()
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        binding.swipeToRefresh.setOnRefreshListener {
            binding.swipeToRefresh.isRefreshing=true
            // Going back to 0 makes getData request page 1, whose response clears the list and
            // replaces the adapter.
            pageNo=0
            getData()

        }
    }

    private fun getData(){
        Log.d(">>>>>>", " " + isLastPage + ", " + pageNo + " " + isLoading)
        isLoading = true
        pageNo++
        val sp=getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
        val event_id=sp.getInt("event_id",0)
        val token=sp.getString("token","")!!

        // createAuth builds a new client for each call that sends the stored token as a bearer
        // Authorization header.
        val call = ApiInterface.createAuth(token)
            .getAIMatchesFilter(event_id,pageNo)
        call.enqueue(object : Callback<ExhibitorsModel?> {

            override fun onResponse(call: Call<ExhibitorsModel?>, response: Response<ExhibitorsModel?>) {
                // The refresh spinner stops on any HTTP response, whether it carries a body or an
                // error.
                if(binding.swipeToRefresh.isRefreshing)
                    binding.swipeToRefresh.isRefreshing=false

                try {
                    if (response.body() != null) {
                        val responseObj = response.body()!!
                        val totalPages=responseObj.last_page
                        val items=responseObj.data

                        if (pageNo==1){
                            list.clear()
                            adapter= AIMatchesAdapter(list,this@AIMatchesActivity)
                            binding.recyclerView.adapter=adapter
                        }
                        // Example: with last_page 3, loading page 3 sets this true and stops
                        // scroll paging; a null last_page leaves it false.
                        isLastPage = totalPages!= null && pageNo == totalPages
                        adapter.setIsLastPage(isLastPage)
                        list.addAll(items)
                        binding.tvMatches.text="${responseObj.total} Matches"

                    } else if (response.errorBody() != null) {
                        onerror()
                        // The error body is read once as text and handed to Global with the status
                        // code.
                        glo.errorMessage(response.code(),response.errorBody()!!.string(),this@AIMatchesActivity)
                    }
                    // Also reached when the response has neither a body nor an error body, so
                    // paging is not left blocked.
                    isLoading = false
                    adapter.notifyDataSetChanged()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // Gives the page number back so the same page is requested again, unless
                    // onerror already did, and lets paging go on.
                    if (isLoading) pageNo--
                    isLoading = false
                }
            }


            // Runs when no HTTP response arrives at all, for example on a network error or a
            // timeout.
            override fun onFailure(call: Call<ExhibitorsModel?>, t: Throwable) {
                t.printStackTrace()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                onerror()
            }
        })
    }

    /**
     * Moves pageNo back so the next getData asks for the same page again. Only the adapter is told
     * that this is the last page; the activity's own isLastPage is not changed, so scrolling can
     * still retry.
     */
    private fun onerror(){
        pageNo--
        isLoading = false
        adapter.setIsLastPage(true)
        adapter.notifyDataSetChanged()
        if(binding.swipeToRefresh.isRefreshing)
            binding.swipeToRefresh.isRefreshing=false
    }
}
