/*
 * Shows one event's details, first from a JSON copy cached in the local database and then from a
 * fresh API response, both passed to setData. setData fills the text fields, builds a horizontal
 * strip of tappable day cells from the start and end dates, and places venue markers on the map.
 * The map arrives asynchronously, so markers appear only if it is ready when setData runs. A
 * successful fetch also caches the raw JSON and stores the start and end date strings in shared
 * preferences.
 */
package com.example.nm

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.example.nm.databinding.ActivityEventDetailsBinding
import com.example.nm.db.DBHelper
import com.example.nm.models.EventDetails
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EventDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEventDetailsBinding
    /**
     * Stays null until getMapAsync delivers the map; setData uses safe calls, so an early cache
     * hit fills text and dates but draws no markers.
     */
    private var map: GoogleMap? = null
    private lateinit var prefs: SharedPreferences
    private val glo = Global()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        // The spinner starts on; only the network callbacks turn it off, so it keeps spinning
        // after a cache hit until the request ends.
        binding.swipeToRefresh.isRefreshing = true
        prefs = getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
        binding.appBar.tvTitle.text = "Event Details"
        setMap()
        // The cache read is synchronous and runs before the request, so saved details show at
        // once; an event id of 0 is used when none is stored.
        getDataDb(prefs.getInt("event_id", 0))
        getData()
        // A pull repeats only the network fetch, not the cache read.
        binding.swipeToRefresh.setOnRefreshListener {
            binding.swipeToRefresh.isRefreshing = true
            getData()
        }
        binding.appBar.appBarBackButton.setOnClickListener { finish() }
    }

    private fun setMap() {
        val mapFragment = supportFragmentManager.findFragmentById(binding.map1.id) as SupportMapFragment
        mapFragment.getMapAsync { gMap ->
            map = gMap
            // setData stores each venue's layout as the marker tag; only a String tag starts a
            // view intent, so other markers do nothing when tapped.
            gMap.setOnInfoWindowClickListener { marker ->
                Log.e("tag", " ${marker.tag}")
                val iUrl = marker.tag
                if (iUrl is String) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(iUrl))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Parses the first column of the first row as EventDetails JSON; a null column or a null Gson
     * result leaves the screen unchanged.
     */
    private fun getDataDb(eventId: Int){
        val dbHelper = DBHelper(this, null)
        val cursor = dbHelper.getData(eventId)
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            cursor.getString(0)?.let { jsonString ->
                val gson = Gson()
                val eventDetailsData = gson.fromJson(jsonString, EventDetails::class.java)
                if (eventDetailsData != null) setData(eventDetailsData)
            }
        }
        cursor.close()
        dbHelper.close()
    }
    private fun getData() {
        val eventId : Int = prefs.getInt("event_id", 0)
        val token: String = prefs.getString("token", "")!!
        val apiInterface = ApiInterface.createAuth(token)
        apiInterface.getEventDetails(eventId).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    // Retrofit gives a body only for successful responses; otherwise the error
                    // body is logged and passed to glo.errorMessage with the status code.
                    if (response.body() != null){
                        // string() consumes the body, so the text is kept once and reused for
                        // parsing and caching.
                        val jsonString = response.body()!!.string()
                        val gson = Gson()
                        val eventDetailsData = gson.fromJson(jsonString, EventDetails::class.java)
                        // setData runs before caching, so if it throws (for example on a missing
                        // date), the cache and preference writes are skipped and the catch shows a
                        // toast.
                        setData(eventDetailsData)
                        val dbHelper = DBHelper(this@EventDetailsActivity, null)
                        // Stores the raw response text, the same form getDataDb parses.
                        dbHelper.addData(eventId, "event_details", jsonString)
                        // This local prefs shadows the field but opens the same preferences file.
                        val prefs = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
                        val editor = prefs.edit()
                        // The stored values are the raw "yyyy-MM-dd HH:mm:ss" strings that setData
                        // parses.
                        editor.putString("start_date", eventDetailsData.event_start_date)
                        editor.putString("end_date", eventDetailsData.event_end_date)
                        editor.apply()
                    } else {
                        if (response.errorBody() != null){
                            val error = response.errorBody()!!.string()
                            Log.e("error", error)
                            glo.errorMessage(response.code(), error, this@EventDetailsActivity)
                        }
                    }
                } catch (e: Exception){
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
                // Runs after the success branch, the error branch and the catch, so the spinner
                // stops whatever the outcome.
                binding.swipeToRefresh.isRefreshing = false
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                binding.swipeToRefresh.isRefreshing = false
            }
        })
    }

    private fun setData(model: EventDetails){
        binding.tvheading.text = model.event_name
        binding.tvDescription.text = model.event_description
        binding.tvSubHeading.text = model.event_core_title
        binding.tvSubDescription.text = model.event_core_theme

        // Both dates must be non-null and match this pattern; otherwise !! or parse throws to the
        // caller, which inside getData becomes a toast.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val startDate = sdf.parse(model.event_start_date!!)
        val endDate = sdf.parse(model.event_end_date!!)
        // Calendar days apart, so the end day is never dropped; the count wraps at 365. An end on
        // the next day gives 1, so the loop below draws two cells.
        val daysDiff = glo.daysApart(startDate, endDate) % 365

        // The strip is rebuilt on every call; removeAllViews below makes a refresh replace the old
        // strip rather than add a second one.
        val parent = HorizontalScrollView(this)
        val lV = LinearLayout(this)
        lV.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        // one date cell per event day, start and end included
        for (i in 0..daysDiff) {
            val date = calendar.time
            val dateFields = generateDateFields(date)
            lV.addView(dateFields)
            // The calendar keeps the start time of day and moves one day per cell; with daysDiff 2
            // the loop runs for i = 0, 1, 2, giving the start day and the two days after it.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        parent.addView(lV)
        binding.layoutForDayAndDate.removeAllViews()
        binding.layoutForDayAndDate.addView(parent)
        binding.layoutForDayAndDate.gravity = Gravity.CENTER_HORIZONTAL
        // Clears the old markers before redrawing the venues.
        map?.clear()
        // Used as a flag: the camera jumps only to the first venue with usable coordinates, at
        // zoom 14.
        var isFirst = 0
            model.venues?.forEach { venue ->
                val lat = venue.venue_lat?.toDoubleOrNull() ?: 0.0
                val lon = venue.venue_long?.toDoubleOrNull() ?: 0.0
                if (lat != 0.0 && lon != 0.0) {
                    val location = LatLng(lat, lon)
                    val markerOptions = MarkerOptions().title(venue.venue_name).position(location)
                    // The snippet appears only when the venue has a layout, matching the tag that
                    // the info-window listener opens.
                    if (venue.layout != null) markerOptions.snippet("View Layout")
                    val marker = map?.addMarker(markerOptions)
                    if (isFirst == 0) {
                        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14f))
                        isFirst++
                    }
                    marker?.tag = venue.layout
                }
            }
    }

    /**
     * Builds one cell with the day number above the month abbreviation; tapping it opens the
     * program schedule for that day, with the date passed as an extra.
     */
    private fun generateDateFields(date: Date): LinearLayout {
        val linearLayout = LinearLayout(this)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.CENTER_HORIZONTAL
        linearLayout.setPadding(40, 60, 40, 60)
        val cal = Calendar.getInstance()
        // Both sides use the default-locale date format, which drops the time of day, so the cell
        // is highlighted on any time during today.
        val today = SimpleDateFormat.getDateInstance().format(Date())
        cal.time = date
        val dateStr = SimpleDateFormat.getDateInstance().format(date)
        if (today == dateStr) linearLayout.setBackgroundResource(R.color.appBarColor)
        val monthFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
        val month = monthFormat.format(cal.time)
        linearLayout.addView(dayTextViews(cal.get(Calendar.DAY_OF_MONTH).toString(), true))
        linearLayout.addView(dayTextViews(month, false))
        linearLayout.setOnClickListener {
            val intent = Intent(this@EventDetailsActivity, ProgramScheduleActivity::class.java)
            intent.putExtra("_date", glo.date2Str(cal.time))
            startActivity(intent)
        }
        return linearLayout
    }

    /**
     * A weight of 1 lets the two text views share the cell's height evenly; isDate picks the bold
     * headline style for the number, and the other branch gives the upper-case body style for the
     * month.
     */
    private fun dayTextViews(text: String, isDate: Boolean): AppCompatTextView {
        val tV = AppCompatTextView(this)
        tV.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )
        tV.setPadding(10, 5, 10, 5)
        if (isDate) {
            TextViewCompat.setTextAppearance(tV, R.style.TextAppearance_MaterialComponents_Headline5)
            tV.setTypeface(null, Typeface.BOLD)
            tV.text = text
        } else {
            tV.isAllCaps = true
            tV.text = text
            TextViewCompat.setTextAppearance(tV, R.style.TextAppearance_MaterialComponents_Body1)
        }
        tV.setTextColor(Color.BLACK)
        return tV
    }
}
