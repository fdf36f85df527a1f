/*
 * Lets a user request a B2B meeting with an exhibitor by picking a person from the exhibitor's
 * badge list, a date, a time slot and a venue, then sending the request. onCreate starts getData,
 * which fills the badge list, the date spinner, the slot labels and the venue spinner from one
 * response. Each date selection empties the grid and calls getMeetingData, which stores that
 * date's bookings in history and rebuilds the slot buttons. updateButton colours those buttons
 * from selectedTime and history. The request button reads the shared state (model, dates,
 * selectedTime, the venue fields) and, after a successful request, reloads the current date the
 * same way.
 */
package com.example.nm

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.nm.adapters.B2bPersonAdapter
import com.example.nm.databinding.ActivityB2BmeetingScheduleBinding
import com.example.nm.models.B2b
import com.example.nm.models.Booking
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class B2BMeetingScheduleActivity : AppCompatActivity() {
    private lateinit var binding: ActivityB2BmeetingScheduleBinding
    /**
     * Holds the last successful getData response. It is null until the first one arrives, and the
     * request button does nothing while it is null.
     */
    private var model: B2b? = null
    private lateinit var adapterForPerson: B2bPersonAdapter
    /**
     * Slot labels in "HH:mm" form, appended by timeSlots() and read by index in generateTimeViews.
     * Only the swipe-refresh listener clears it, right before calling getData again.
     */
    private val timeSlots = ArrayList<String>()
    /**
     * Dates in "yyyy-MM-dd" form, added in the same loop and order as the date spinner's labels.
     * The spinner position therefore indexes straight into this list, and the value found there is
     * what the request sends.
     */
    private val dates = ArrayList<String>()
    /**
     * Bookings for the date last loaded by getMeetingData; updateButton looks slots up in it by
     * booking_time.
     */
    private var history = ArrayList<Booking>()
    private val b2b = B2B()

    /**
     * Must be registered while the activity is being created, which is why it is a property
     * initializer and not set up inside a click listener. On RESULT_OK it treats the "URL" extra
     * as a file path and only checks that a file exists there, showing a toast when it does not.
     * The !! calls make a RESULT_OK result without an Intent or extras throw. Other result codes
     * are only logged.
     */
    private val photoActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    val data: Intent = result.data!!
                    val extras: Bundle = data.extras!!
                    val filePathUrl = extras.getString("URL")
                    val file = File(filePathUrl as String)
                    Uri.parse(filePathUrl)
                    Log.e("path", ">>>>>> $file ")
                    if (!file.exists()) {
                        Toast.makeText(
                            applicationContext,
                            "File Not Exists",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                RESULT_CANCELED -> {
                    Log.e("error@PhotoTake", "error@PhotoTakeCancel")
                }
                else -> {
                    Log.e("error@PhotoTake", "error@PhotoTakeELSE")
                }
            }
        }
    /**
     * Index of the highlighted slot button, or -1 when none is highlighted. It equals the button's
     * tag and is also used as a grid child index, which matches only because the grid is emptied
     * before every rebuild.
     */
    var selectedTimeIndex = -1
    /**
     * Text of the highlighted slot button, sent as the booking time. Null means no slot is chosen,
     * which blocks the request.
     */
    var selectedTime: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityB2BmeetingScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Shown until getData's callback turns it off, which happens on success, on a caught
        // exception and on failure alike.
        binding.swipeToRefresh.isRefreshing = true
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        binding.appBar.tvTitle.text = "B2B Meetings"
        binding.appBar.appBarBackButton.setOnClickListener { finish() }
        // Defaults to 0 when the extra is absent. The request handler reads the same extra again
        // instead of using this value.
        val id: Int = intent.getIntExtra("exhibitor_id",0)
        getData(id)

        // timeSlots() appends, so the old slots must be cleared first; otherwise each refresh
        // would add a second copy of every slot to the grid.
        binding.swipeToRefresh.setOnRefreshListener {
            timeSlots.clear()
            getData(id)
        }
        binding.btUpload.setOnClickListener {
            val photoActivityIntent = Intent(applicationContext, PhotoTakeActivity::class.java)
            photoActivityIntent.putExtra("_action_type", 1)
            photoActivityResult.launch(photoActivityIntent)
        }

        val manager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.setHasFixedSize(true)

        // These only attach listeners, because the spinner adapters are set later in getData. Once
        // the date adapter is assigned, the spinner reports its first item as selected, which
        // loads slot statuses for the first date.
        setDate()
        setVenue()

        binding.btRequest.setOnClickListener {
            // Nothing to book until the exhibitor's data has loaded (model and adapter are set together).
            if (model == null) return@setOnClickListener
            // The row index from the person adapter picks which badge's id is sent.
            val adapterPosition = adapterForPerson.selectedPosition()
            val badges = model!!.exhibitor_badge
            // A null badge list passes this check and the request goes out with badge id 0. Only
            // an empty, non-null list stops it with an alert.
            if (badges != null) {
                if (badges.isEmpty()) {
                    alertMessage("Exhibitor Badges not found")
                    return@setOnClickListener
                }
            }
            val exhibitorBadgeId = badges?.get(adapterPosition)?.exhibitor_badge_id

            // selectedItemPosition is -1 when the spinner has nothing selected, so both conditions
            // are needed before indexing dates.
            if (dates.isNotEmpty() && binding.SpinnerDate.selectedItemPosition >= 0) {
                val date = dates[binding.SpinnerDate.selectedItemPosition]

                if (selectedTime == null) {
                    alertMessage("Please choose a timeslot")
                    return@setOnClickListener
                }

                var venueName:String? = null
                // The free-text field is visible only while "Others" is the chosen venue (see
                // setVenue). venueName therefore stays null for listed venues, and only the typed
                // name is sent for "Others".
                if (binding.EtOthers.visibility == View.VISIBLE) {
                    if (binding.EtOthers.text?.trim()!!.isEmpty()) {
                        binding.EtOthers.requestFocus()
                        alertMessage("Please enter a venue name")
                        return@setOnClickListener
                    }
                    venueName = binding.EtOthers.text.toString()
                }

                // Books the chosen person, date and slot; "Others" has no venue id, so it sends 0.
                val venueId = model!!.venue?.find { it.venue_name == binding.spinnerVenue.selectedItem }?.venue_id ?: 0
                // The token and event id come from the same shared preferences that getData reads,
                // with an empty token and event 0 when they are missing.
                val sp = getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
                ApiInterface.createAuth(sp.getString("token", "")!!).requestMeeting(sp.getInt("event_id", 0), intent.getIntExtra("exhibitor_id", 0),
                    venueName, exhibitorBadgeId ?: 0, date, selectedTime, venueId, null).enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        // Non-success codes are handed to Global().errorMessage together with the
                        // error body text, and the selection stays as it was.
                        if (!response.isSuccessful) return Global().errorMessage(response.code(), response.errorBody()?.string(), this@B2BMeetingScheduleActivity)
                        Toast.makeText(applicationContext, JSONObject(response.body()!!.string()).optString("message"), Toast.LENGTH_SHORT).show()
                        // Unselects the slot and reloads the date, so the grid shows it as booked.
                        selectedTime = null
                        selectedTimeIndex = -1
                        // Emptied before getMeetingData because generateTimeViews appends buttons,
                        // and the slot buttons' grid positions must start again at 0.
                        binding.grid.removeAllViews()
                        getMeetingData(date)
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                    }
                })
            } else {
                alertMessage("Please choose a date")
            }
        }
    }

    /**
     * Single-button dialog for validation messages; tapping Ok only dismisses it.
     */
    private fun alertMessage(message: String) {
        MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered
        )
            .setTitle("Alert")
            .setMessage(message)
            .setPositiveButton("Ok") { _, _ ->
            }
            .show()
    }

    /**
     * Each date pick restarts slot loading for that date. The size check guards against a position
     * outside dates, whose entries getData builds alongside the spinner labels.
     */
    private fun setDate() {
        binding.SpinnerDate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (position < dates.size) {
                    binding.grid.removeAllViews()
                    // A slot picked on another date does not carry over.
                    selectedTime = null
                    selectedTimeIndex = -1
                    getMeetingData(dates[position])
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }
    }

    /**
     * Shows the free-text venue field only while the chosen item equals "Others", the entry
     * getData appends last to the venue list. A listed venue whose name is exactly "Others" would
     * also show it.
     */
    private fun setVenue() {
        binding.spinnerVenue.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                if (p0?.selectedItem == "Others") {
                    binding.EtOthers.visibility = View.VISIBLE
                } else {
                    binding.EtOthers.visibility = View.GONE
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }
    }

    /**
     * Appends "HH:mm" labels from time1 up to but not including time2, stepping inc minutes and
     * carrying whole hours out of the minute value. Example: (9,0) to (10,0) with inc 20 gives
     * 09:00, 09:20 and 09:40; the next step makes 60 minutes, which carries to (10,0) and hits the
     * break. With inc 90 from (9,30) the minutes reach 120, so two hours carry and the next slot
     * is 11:00.
     */
    private fun timeSlots(time1: Pair<Int, Int>, time2: Pair<Int, Int>, inc: Int) {
        var start = time1
        var end = time2
        // The condition means start is earlier than end, comparing hours first and minutes only
        // when the hours are equal. A start at or after end yields no slots.
        while ((start.first < end.first) || (start.first <= end.first && start.second < end.second)) {
            val formatted = String.format("%02d:%02d", start.first, start.second)
            timeSlots.add(formatted)

            var totalMinutes = start.second + inc
            if (totalMinutes >= 60) {
                val remainingHours = totalMinutes / 60
                totalMinutes %= 60
                Log.e("min", "$remainingHours")
                start = Pair(start.first + remainingHours, totalMinutes)
            } else {
                start = Pair(start.first, totalMinutes)
            }

            // The same comparison reversed: it stops once the stepped time reaches or passes end,
            // so end itself is never added.
            if (start.first > end.first || (start.first >= end.first && start.second >= end.second)) {
                break
            }
        }
    }




    /**
     * Adds one button per slot in timeSlots order. The column is index % 5 with weight 1, so slots
     * 0, 5 and 10 share the first column and the five columns split the width evenly.
     */
    private fun generateTimeViews() {
        for (time in timeSlots.withIndex()) {
            val gridParam = GridLayout.LayoutParams()
            gridParam.width = GridLayout.LayoutParams.WRAP_CONTENT
            gridParam.height = GridLayout.LayoutParams.WRAP_CONTENT
            gridParam.setMargins(10, 10, 10, 10)
            gridParam.columnSpec = GridLayout.spec(time.index % 5, GridLayout.FILL, 1f)
            binding.grid.addView(generateTimeSlots(time.value,time.index),gridParam)
        }
    }
    /**
     * Builds one slot button whose tag is its index in timeSlots and whose text is the label. A
     * click turns it green and makes it the selection without consulting history. It then repaints
     * the previously selected button through updateButton, which now sees a different selectedTime
     * and gives that button its booking colour. Clicking the already selected button skips the
     * repaint. The final updateButton call sets the starting colour.
     */
    private fun generateTimeSlots(ts:String,i:Int):View {
        val materialButton =MaterialButton(this)
        materialButton.apply {
            cornerRadius = 15
            strokeWidth = 1
            minimumWidth = 10
            minEms = 10
            minWidth = 0
            offsetLeftAndRight(10)
            setPadding(0,0,0,0)
            gravity = Gravity.CENTER

            setTextColor(Color.BLACK)
            tag = i
            text = ts

            setOnClickListener {
                setBackgroundColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.green))
                selectedTime = text.toString()
                val previousIndex = selectedTimeIndex
                if (tag != selectedTimeIndex && previousIndex >= 0) {
                    val previousView = binding.grid.getChildAt(previousIndex)
                    if (previousView is MaterialButton) {
                        updateButton(previousView)
                    }
                }
                selectedTimeIndex = tag as Int
            }
            updateButton(this)

        }
        return materialButton
    }

    /**
     * Colours a slot button. The selected label is green; otherwise the first booking in history
     * whose booking_time equals the label decides by meeting_status: 10 peachPuff, 20 red, 30
     * pistaGreen, 40 gray, and any other status looks like a free slot. Matching is exact string
     * equality, so booking_time must use the same "HH:mm" form as the labels. Example: with no
     * selection, label "10:20" and a booking of status 20 is drawn red.
     */
    private fun updateButton(b: MaterialButton) {
        val ts = b.text.toString()

        if (selectedTime == ts) {
            b.apply {
                strokeColor = ColorStateList.valueOf(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.green))
                setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                setBackgroundColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.green))
            }
        } else {
            Log.e("history", history.toString())
            val bookings = history.find { it.booking_time == ts }
            if (bookings != null) {
                when(bookings.meeting_status) {
                    10 -> {
                        b.apply {
                            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.peachPuff))
                            setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                            setBackgroundColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.peachPuff))
                        }
                    }
                    20 -> {
                        b.apply {
                            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.red))
                            setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                            setBackgroundColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.red))
                        }
                    }
                    30 -> {
                        b.apply {
                            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.pistaGreen))
                            setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                            setBackgroundColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.pistaGreen))
                        }
                    }
                    40 -> {
                        b.apply {
                            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.gray))
                            setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                            setBackgroundColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.gray))
                        }
                    }
                    else -> {
                        b.apply {
                            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.lightGray))
                            setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                            setBackgroundColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.white))
                        }
                    }
                }
            } else {
                b.apply {
                    strokeColor = ColorStateList.valueOf(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.lightGray))
                    setTextColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.black))
                    setBackgroundColor(ContextCompat.getColor(this@B2BMeetingScheduleActivity, R.color.white))
                }
            }
        }
    }



    /**
     * Loads the exhibitor's booking setup and builds everything that does not depend on the chosen
     * date. Any exception thrown while building, including the !! checks on the event dates and
     * venue list or a date that does not parse, is shown as a toast and stops the remaining steps.
     * The refresh indicator is turned off afterwards in every case.
     */
    private fun getData(exhibitorId : Int) {
        val sp = getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
        val eventId: Int = sp.getInt("event_id", 0)


        ApiInterface.createAuth(sp.getString("token", "")!!).getb2bBooking(eventId, exhibitorId).enqueue(object : Callback<B2b?> {
            override fun onResponse(call: Call<B2b?>, response: Response<B2b?>) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = response.body()

                        responseBody?.let { b2b ->
                            model = b2b
                            // Given a copy of the badge list, or an empty list when it is null,
                            // which shows tvNoBadges instead of the list.
                            adapterForPerson = B2bPersonAdapter(ArrayList(b2b.exhibitor_badge ?: ArrayList()), this@B2BMeetingScheduleActivity)

                            binding.recyclerView.adapter = adapterForPerson
                            if (adapterForPerson.itemCount == 0) {
                                binding.tvNoBadges.visibility = View.VISIBLE
                                binding.recyclerView.visibility = View.GONE
                            } else {
                                binding.tvNoBadges.visibility = View.GONE
                                binding.recyclerView.visibility = View.VISIBLE
                            }

                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                            // Both event dates must be in "yyyy-MM-dd HH:mm:ss" form; only their
                            // day part ends up in the spinner.
                            val startDate = sdf.parse(b2b.event_start_date!!)
                            val endDate = sdf.parse(b2b.event_end_date!!)
                            // Counts calendar days. An end two days on gives 2, and the loop below
                            // then emits 3 dates because its range is inclusive. The % 365 keeps
                            // the count under 365.
                            val dateDiff = Global().daysApart(startDate, endDate) % 365
                            val calendar = Calendar.getInstance()
                            calendar.time = startDate

                            val datesStrings = ArrayList<String>()
                            dates.clear()
                            // Each day adds its display label and its "yyyy-MM-dd" key together,
                            // which keeps datesStrings and dates index-aligned.
                            for (dd in 0..dateDiff) {
                                datesStrings.add(SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.ENGLISH).format(calendar.time))
                                dates.add(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time))
                                calendar.add(Calendar.DATE, 1)

                            }

                            // Assigning the adapter leads to the first date being selected, which
                            // calls getMeetingData through setDate's listener.
                            val adapterSpinner = ArrayAdapter(this@B2BMeetingScheduleActivity, android.R.layout.simple_spinner_item, datesStrings)
                            adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.SpinnerDate.adapter = adapterSpinner

                            // Slots are built only when start_time, end_time and duration are all
                            // present; if any of them is null the chain yields null and noSLot is
                            // shown. The times are split on ':' and only the first two parts are
                            // used, so "09:30" and "09:30:00" both give (9,30).
                            b2b.start_time?.let { startTime ->
                                b2b.end_time?.let { endTime ->
                                    b2b.duration?.let { duration ->
                                        val startTimeParts = startTime.split(":")
                                        val endTimeParts = endTime.split(":")
                                        val pair1: Pair<Int, Int> = Pair(startTimeParts[0].toInt(),startTimeParts[1].toInt())
                                        val pair2: Pair<Int, Int> = Pair(endTimeParts[0].toInt(),endTimeParts[1].toInt())

                                        timeSlots(pair1,pair2,duration.toInt())
                                    }
                                }
                            } ?: run {
                                binding.noSLot.visibility = View.VISIBLE
                            }
                            // ------------------------- SET VENUE

                            val venueList = ArrayList<String>()
                            // A null venue list throws here and lands in the catch, which leaves
                            // the venue spinner as it was.
                            val venues = b2b.venue!!
                            if (venues.size > 0) {
                                for (d in 0 until venues.size){
                                    // Venues without a name are left out, so the request's lookup
                                    // of venue_id by name can never match them.
                                    if (venues[d].venue_name == null || venues[d].venue_name.isNullOrEmpty()) {
                                        continue
                                    } else {
                                        venueList.add(venues[d].venue_name!!)
                                    }
                                }
                            }
                            // Always the last entry. When it is chosen, the request sends the
                            // typed name, with venue id 0 unless a listed venue has the same name.
                            venueList.add("Others")
                            val adapterVenue = ArrayAdapter(this@B2BMeetingScheduleActivity, android.R.layout.simple_spinner_item, venueList)
                            adapterVenue.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.spinnerVenue.adapter = adapterVenue
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
                binding.swipeToRefresh.isRefreshing = false
            }

            // A network failure only stops the refresh indicator; no message is shown and the
            // screen keeps what it had.
            override fun onFailure(call: Call<B2b?>, t: Throwable) {
                binding.swipeToRefresh.isRefreshing = false
            }
        })
    }


    private fun getMeetingData(selectedDate : String) {
        // The request button stays disabled until slot statuses for the chosen date have loaded.
        // onResponse re-enables it, even when parsing fails, and so does onFailure.
        binding.btRequest.isEnabled = false
        val sp = getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
        val eventId = sp.getInt("event_id", 0)
        ApiInterface.createAuth(sp.getString("token", "")!!).getMeetingStatus(eventId, selectedDate).enqueue(object : Callback<Array<Booking>> {
            override fun onResponse(call: Call<Array<Booking>>, response: Response<Array<Booking>>) {
                try {
                    if (response.isSuccessful) {
                        // A successful response without a body keeps the previous history, and the
                        // grid is still rebuilt from it. A non-success code leaves the grid as
                        // empty as the caller made it.
                        response.body()?.let { bookings ->
                            history = ArrayList(bookings.toList())
                        }
                        generateTimeViews()
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
                binding.btRequest.isEnabled = true
            }

            override fun onFailure(call: Call<Array<Booking>>, t: Throwable) {
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_SHORT).show()
                t.printStackTrace()
                binding.btRequest.isEnabled = true
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }
}
