package com.example.nm

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.nm.adapters.SpeakerAdapter
import com.example.nm.databinding.ActivityDelegatesListBinding
import com.example.nm.models.Delegates
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pages through delegates of one category, loading the next page on scroll and restarting from
 * page 1 on pull-to-refresh.
 */
class DelegatesListActivity : AppCompatActivity() {
    private lateinit var binding:ActivityDelegatesListBinding
    private lateinit var adapters:SpeakerAdapter
    private val lists:ArrayList<Delegates> = arrayListOf()
    var isLoading=false
    var isLastPage=false
    var pageNo=0
    private var category:String?=null
    private val glo=Global()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityDelegatesListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appBar.appBarBackButton.setOnClickListener { finish() }

        // The category extra is required; getData reads it with !! and throws when it is absent.
        category=intent.getStringExtra("_category")
        val title=intent.getStringExtra("_title")

        binding.appBar.tvTitle.text=title


        binding.recyclerView.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isLoading && !isLastPage) {
                    val manager = binding.recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = manager.childCount
                    val totalItemCount = manager.itemCount
                    val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()

                    // Requests more once the last item is on screen; the position check skips the
                    // case where no item is laid out yet and the position is -1.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        getData()
                    }
                }
            }
        })

        adapters= SpeakerAdapter(lists,this@DelegatesListActivity)
        binding.recyclerView.adapter=adapters

        getData()


        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        binding.swipeToRefresh.setOnRefreshListener {
            binding.swipeToRefresh.isRefreshing=true
            // Set to 0 because getData increments before requesting, so the refresh asks for page
            // 1 and replaces the list.
            pageNo=0
            getData()
        }


    }

    private fun getData() {
        Log.e(">>>>>>"," $isLastPage, $pageNo $isLoading")
        isLoading=true
        // The page number is raised before the call; the error paths lower it again so the same
        // page is asked for next time.
        pageNo++

        val sharedPref: SharedPreferences =getSharedPreferences(
            "sharedPrefFile", MODE_PRIVATE)
        val eventId = sharedPref.getInt("event_id",0)
        val  token= sharedPref.getString("token","")!!

        val apiInterface=ApiInterface.createAuth(token)
        apiInterface.getDelegatesList(eventId,category!!,pageNo).enqueue(object : Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(binding.swipeToRefresh.isRefreshing){
                    binding.swipeToRefresh.isRefreshing=false
                }
                try{
                    if(response.body()!=null){
                        val jsonObject=JSONObject(response.body()!!.string())
                        val lastPage=jsonObject.getInt("last_page")
                        val jsonArray=jsonObject.getJSONArray("data")
                        val lisData=Gson().fromJson(jsonArray.toString(),Array<Delegates>::class.java).toList()
                        val listD= ArrayList<Delegates>()
                        listD.addAll(lisData)
                        // Page 1 replaces the whole list and binds a fresh adapter over it.
                        if(pageNo==1){
                            lists.clear()
                            adapters= SpeakerAdapter(lists,this@DelegatesListActivity)
                            binding.recyclerView.adapter=adapters
                        }
                        // The server's last_page stops further loading, e.g. with last_page 3 no
                        // scroll request is made after page 3.
                        isLastPage=pageNo==lastPage
                        adapters.setIsLastPage(isLastPage)
                        lists.addAll(listD)
                    }else if(response.errorBody()!=null){
                        pageNo--
                        val responseCode=response.code()
                        val eMessage=response.errorBody()!!.string()
                        glo.errorMessage(responseCode,eMessage,this@DelegatesListActivity)
                    }
                    isLoading=false
                    adapters.notifyDataSetChanged()
                }catch (e:Exception){
                    e.printStackTrace()
                    pageNo--
                    isLoading=false
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Toast.makeText(this@DelegatesListActivity.applicationContext,t.message,Toast.LENGTH_SHORT).show()
                pageNo--
                isLoading=false
                // After a network failure the adapter is told there are no more pages.
                adapters.setIsLastPage(true)
                adapters.notifyDataSetChanged()
                if(binding.swipeToRefresh.isRefreshing){
                    binding.swipeToRefresh.isRefreshing=false
                }
            }
        })
    }
}
