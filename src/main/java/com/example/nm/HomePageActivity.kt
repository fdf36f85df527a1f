/*
 * Shows the home screen for the stored event: a banner slider filled from event details and a menu
 * list from GS.menulist. On creation it first shows any event details cached in the local
 * database, then requests fresh details, caches the raw JSON again and redraws; pull-to-refresh
 * repeats the request. The server's flag_preference is saved to preferences, and a value of 0
 * opens AIFilterActivity both when a response arrives and whenever the screen resumes after its
 * first start. A 401 response clears preferences and restarts at EventSwitchingActivity.
 */
package com.example.nm

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import com.example.nm.adapters.HomePageAdapter
import com.example.nm.databinding.ActivityHomePageBinding
import com.example.nm.db.DBHelper
import com.example.nm.models.EventDetails
import com.example.nm.models.HomeMenus
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomePageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHomePageBinding
    private lateinit var menuAdapter : HomePageAdapter
    /**
     * Set at the start of onCreate; the other methods read it with !! and rely on that order.
     */
    private var pref : SharedPreferences? = null

    private  var menulist = ArrayList<HomeMenus>()

    /**
     * Cleared by every setData, so showing cached data and then fresh data does not stack banners.
     */
    private  var imageList = ArrayList<SlideModel>()
    /**
     * Makes the first onResume after onCreate skip the flag check; later resumes, such as coming
     * back from another screen, re-read the saved flag and can redirect again.
     */
    private  var onload =true

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        pref = getSharedPreferences(Global.PREFERENCE,Context.MODE_PRIVATE)


        binding = ActivityHomePageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        binding.appBar.tvTitle.text =  "NM SHOWS"
        binding.appBar.appBarBackButton.visibility = View.GONE
        // The spinner runs until cached data or the network callback turns it off.
        binding.swipeToRefresh.isRefreshing = true

        binding.appBar.profile.setOnClickListener {
            startActivity(Intent(this, MyProfileActivity::class.java))
        }




        // Missing keys read as 0; these values also build the badge URL, so later preference
        // changes don't reach it.
        val eventId = pref!!.getInt(Global.PREF_EVENT_ID,0)
        val userId =  pref!!.getInt(Global.PREF_USER_ID,0)
        // Cached details are drawn first and then replaced when the asynchronous request returns.
        getDataDb(eventId)
        getData()

        binding.appBar.badge.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("_title", "BADGE")
            val url = GS.BASE_URL + "/admin/transactions/events/" + eventId + "/visitors/" + userId + "/pdf"
            intent.putExtra("_url", url)
            startActivity(intent)
        }
        //PullToRefresh
        binding.swipeToRefresh.setOnRefreshListener {
            binding.swipeToRefresh.isRefreshing=true
            getData()

        }

        menulist = GS.menulist

        menuAdapter = HomePageAdapter(menulist,this)
        binding.recyclerView.adapter = menuAdapter




    }

    override fun onStart() {
        super.onStart()

        // Logs -1 when no flag has been saved yet.
        Log.e("pref", pref?.getInt(Global.PREF_FLAG_PREF,-1).toString())


    }
    override fun onResume() {
        super.onResume()

        pref?.let{
            if(!onload)
            {
                // The -1 default matches no branch, so nothing happens until a flag has been
                // stored.
                checkFlag(it.getInt(Global.PREF_FLAG_PREF,-1))
            }
            onload = false
        }
    }
    private fun checkFlag(flag :Int){
        // Only 0 redirects; every other value leaves the user here.
        when(flag){
           
            0-> {
                startActivity(Intent(this,AIFilterActivity::class.java))
            }

        }
    }
      private fun getData(){
        val ai = ApiInterface.createAuth(pref!!.getString(Global.PREF_TOKEN,"")!!)
        val eventId = pref!!.getInt(Global.PREF_EVENT_ID,0)
        ai.getEventDetails(eventId)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {

                    // Stopped before any parsing, so success, error and exception paths all end
                    // the spinner.
                    binding.swipeToRefresh.isRefreshing = false

                    try {
                        if (response.body() != null){
                            // The body can be read only once, so the same string is both parsed
                            // and stored in the database.
                            val str = response.body()!!.string()
                            val model = Gson().fromJson(str,EventDetails::class.java)
                            //update flag to preference
                            model.flag_preference?.let {
                                //checking flag value
                                pref!!.edit().putInt(Global.PREF_FLAG_PREF, it).apply()
                                checkFlag(it)   //redirect
                            }

                            setData(model)
                            val db = DBHelper(this@HomePageActivity,null)
                            // Stores the raw JSON under the current event id; getDataDb reads it
                            // back on the next creation.
                            db.addData(pref!!.getInt(Global.PREF_EVENT_ID,0),"event_details",str)

                        }else if(response.errorBody() != null) {

                            response.errorBody()?.let {
                                // Logs out the same way as Global.errorMessage's 401 branch but
                                // skips its toast.
                                if (response.code() == 401) { // auto logout
                                    //Get the sharedPreference
                                    val sp =getSharedPreferences(Global.PREFERENCE,Context.MODE_PRIVATE)
                                    //Create an editor to edit a value in sharedPreference
                                    with(sp.edit()){
                                        clear()
                                        apply()
                                    }
                                    val intent = Intent(this@HomePageActivity, EventSwitchingActivity::class.java)
                                    intent.flags = Intent. FLAG_ACTIVITY_NEW_TASK or
                                            Intent. FLAG_ACTIVITY_CLEAR_TASK
                                    startActivity(intent)


                                } else {
                                    Global().errorMessage(
                                        response.code(),
                                        it.string(),
                                        this@HomePageActivity
                                    )
                                }
                            }
                        }
                    }catch (ex:Exception){
                        // Parsing or drawing errors, such as banners missing from the JSON, end up
                        // here as a toast.
                        Toast.makeText(applicationContext,ex.localizedMessage,Toast.LENGTH_SHORT).show()
                        ex.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()

                    // Network failures leave whatever was drawn from the cache on screen.
                    Toast.makeText(applicationContext,"failed", Toast.LENGTH_SHORT).show()
                    binding.swipeToRefresh.isRefreshing = false
                }
            })

    }

    private fun getDataDb(event_Id :Int){
        Log.e("getDataFromDb",event_Id.toString())
        val dbHelper = DBHelper(this, null)
        // A null cursor or one with no rows leaves the screen empty until the network answers.
        dbHelper.getData(event_Id)?.let { cursor ->
            if (cursor.count > 0){
                // Only the first column of the first row is used.
                cursor.moveToFirst()
                cursor.getString(0)?.let {
                    Gson().fromJson(it,EventDetails::class.java)?.let { dbModel ->
                        setData(dbModel)
                    }
                    // Turned off only when a cached string exists; the request started by getData
                    // still runs and redraws later.
                    binding.swipeToRefresh.isRefreshing = false
                }



            }
            // Closed whether or not a row was found.
            cursor.close()
        }
        dbHelper.close()




    }
    private fun setData(model : EventDetails){

               imageList.clear()

       // Each banner's ad_image becomes one slide in the same order.
       for (i in 0 until model.top_banners!!.size )
            imageList.add(SlideModel(model?.top_banners!![i].ad_image))

        // With no banners the slider is hidden instead of showing an empty view.
        if(imageList.isEmpty())
            binding.imageSlider.visibility=View.GONE
        else
            binding.imageSlider.visibility=View.VISIBLE


        binding.imageSlider.setImageList(imageList, ScaleTypes.FIT)

    }
}
