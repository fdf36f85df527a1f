/*
 * Shows meetings as a paged, sortable table built in code. getData reads the token and event id
 * from shared preferences, steps pageNo, and requests a page with the current sort column and
 * direction. setData rebuilds the whole table from the response: a header row from header, then
 * one row per meeting from tableRows and rowItem. pageNo, sortIndex and sortOrder are shared
 * state. The paging buttons and the clickable header cells change them and then call getData, and
 * setData resets pageNo to the page the server reports.
 */
package com.example.nm

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.example.nm.databinding.ActivityB2bSummaryBinding
import com.example.nm.models.B2bSummary
import com.example.nm.models.B2bSummaryModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class B2bSummaryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityB2bSummaryBinding


    /**
     * Starts at 0 so the first getData(1) in onCreate asks for page 1; getData steps it before
     * each request and setData overwrites it with the server's current page.
     */
    private var pageNo = 0
    private val headerTitles = arrayListOf("Time", "Company", "Contact", "Venue", "Status")
    /**
     * Column indexes whose text is centred, checked by both header and rowItem.
     */
    private val colCenter = arrayListOf(0, 1, 2, 5)
    private var sortOrder = true // pass true for asc and false for desc
    private var sortIndex = 0 // 0 = time 1 = company 4= status
    private val b2b = B2B()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityB2bSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.tvTitle.text = "My Meetings"
        binding.appBar.appBarBackButton.setOnClickListener {
            finish()
        }
        // Loads page 1, since pageNo starts at 0.
        getData(1)
        binding.loader.root.visibility = View.VISIBLE
        // Next and previous step pageNo by +1 or -1, and setData disables them at the ends, Prev
        // on page 1 and Next on the last page.
        binding.btNext.setOnClickListener { getData(1) }
        binding.btPrev.setOnClickListener { getData(-1) }
    }


    private fun getData(pageinc: Int) {
        binding.loader.root.visibility = View.VISIBLE
        val shared = getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
        val token = shared.getString("token", "")!!
        val eventId = shared.getInt("event_id", 0)
        // The step is applied before the call and undone if the server answers with an error
        // status or the call fails. Example: on page 3, Prev sets 2, and an error status sets it
        // back to 3.
        pageNo += pageinc
        // Only header columns 0, 1 and 4 are sortable, and any other index sends a null sort.
        val sort: String? = when (sortIndex) {
            0 -> "time"
            1 -> "company"
            4 -> "status"
            else -> null
        }
        // Ascending sends 20 and descending sends 10 as the order value.
        val order = if (sortOrder) 20 else 10
        ApiInterface.createAuth(token).getB2bSummary(eventId, pageNo, order, sort)
            .enqueue(object : Callback<B2bSummaryModel> {
                override fun onResponse(call: Call<B2bSummaryModel>, response: Response<B2bSummaryModel>) {
                    // Any exception thrown while building the table is caught and shown as a
                    // toast, so the loader below is still hidden.
                    try {
                        if (response.isSuccessful) {
                            if (response.body() != null)
                                response.body()?.let { setData(it) }
                        } else pageNo -= pageinc
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                    binding.loader.root.visibility = View.GONE
                }

                override fun onFailure(call: Call<B2bSummaryModel>, t: Throwable) {
                    t.printStackTrace()
                    // Undo the page step so a failed request leaves pageNo on the page still
                    // shown, as onResponse does for an error status.
                    pageNo -= pageinc
                    binding.loader.root.visibility = View.GONE

                }

            })

    }

    private fun setData(models: B2bSummaryModel) {

        // Clears every row, the header included, so each response rebuilds the table and the
        // header arrows match the current sortIndex and sortOrder.
        binding.tableLayoutForB2b.removeAllViews()
        val tableRow = TableRow(this)
        tableRow.setBackgroundResource(R.color.appBarColor)
        headerTitles.forEachIndexed { index, s ->
            tableRow.addView(header(s, index))
        }
        binding.tableLayoutForB2b.addView(tableRow)
        binding.pageNo.text = "Page: ${models.current_page}/${models.last_page}"
        // Takes the server's page as the page on screen, falling back to 1 when it is null.
        pageNo = models.current_page ?: 1
        binding.btPrev.isEnabled = (pageNo != 1)
        // Next is disabled only when the current page equals the last page.
        binding.btNext.isEnabled = (models.last_page != models.current_page)

        models.data.forEach {
            binding.tableLayoutForB2b.addView(tableRows(it))
        }
    }

    private fun header(title: String, index: Int): LinearLayout {
        val linearLayout = LinearLayout(this)
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        linearLayout.orientation = LinearLayout.HORIZONTAL
        val textViewHeader = AppCompatTextView(this)
        textViewHeader.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )
        textViewHeader.text = title
        textViewHeader.setPadding(20, 20, 20, 20)
        if (colCenter.contains(index)) {
            textViewHeader.gravity = Gravity.CENTER
        }
        linearLayout.setBackgroundResource(R.drawable.border)
        linearLayout.addView(textViewHeader)
        // Columns other than 0, 1 and 4 get plain white text with no arrow or click handler; these
        // are the same columns getData maps to a sort key.
        if (index != 0 && index != 1 && index != 4) {
            textViewHeader.setTextColor(ContextCompat.getColor(this, R.color.white))
            return linearLayout
        }

        val imageView = AppCompatImageView(this)
        // The arrow shows as active only on the column currently sorted.
        imageView.setImageResource(b2b.getArrowImage(index == sortIndex, sortOrder))
        // The tag lets a later click on another column find this arrow inside the header row.
        imageView.tag = "arrow"
        textViewHeader.setOnClickListener {
            var oldIndex = sortIndex
            // Clicking the active column flips the direction and sets oldIndex to -1 so no other
            // arrow is reset. Clicking another column makes it active with sortOrder false.
            // Example: sorted by Time, tap Company, then sortIndex becomes 1, sortOrder false, and
            // the Time arrow is set inactive.
            if (index == oldIndex) {
                sortOrder = !sortOrder
                oldIndex = -1
            } else {
                sortIndex = index
                sortOrder = false
            }
            Log.e("indexes", "sortIndex $sortIndex oldIndex $oldIndex  ")
            imageView.setImageResource(b2b.getArrowImage(true, sortOrder))
            // Child 0 of the table is the header row, and its child at oldIndex is that column's
            // cell.
            if (oldIndex != -1) {
                (binding.tableLayoutForB2b.getChildAt(0) as TableRow).getChildAt(oldIndex)
                    .findViewWithTag<AppCompatImageView>("arrow")?.setImageResource(
                        b2b.getArrowImage(
                            false,
                            sortOrder
                        )
                    )
            }
            // Any sort change restarts at page 1: pageNo 0 plus the step of 1.
            pageNo = 0
            getData(1)

        }
        linearLayout.addView(imageView)
        textViewHeader.setTextColor(ContextCompat.getColor(this, R.color.white))

        return linearLayout
    }

    private fun rowItem(title: String, index: Int): LinearLayout {
        val linearLayout = LinearLayout(this)
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        linearLayout.orientation = LinearLayout.HORIZONTAL
        val textViewRow = AppCompatTextView(this)
        textViewRow.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )
        textViewRow.text = title
        textViewRow.setPadding(20, 20, 20, 20)
        textViewRow.setTextColor(ContextCompat.getColor(this, R.color.black))
        if (colCenter.contains(index)) {
            textViewRow.gravity = Gravity.CENTER
        }
        linearLayout.setBackgroundResource(R.drawable.border)
        linearLayout.addView(textViewRow)
        textViewRow.setTextColor(ContextCompat.getColor(this, R.color.black))
        return linearLayout
    }

    /**
     * Builds one body row in header column order: time, company, contact, venue, status.
     */
    private fun tableRows(it: B2bSummary): TableRow {
        val tableRow = TableRow(this)
        // Time keeps only the part of booking_date before its first space, followed by
        // booking_time, and venue falls back to venue_others. Any null cell is shown as an empty
        // string.
        val a = listOf(
            "${it.booking_date?.split(" ")?.get(0) ?: ""} ${it.booking_time}",
            it.exhibitors?.company_name,
            it.exhibitors_badge?.name,
            it.venue?.venue_name ?: it.venue_others,
            b2b.getMeetingStatus(it.meeting_status)
        )
        // Row background colour follows the meeting status.
        tableRow.setBackgroundResource(b2b.getMeetingColor(it.meeting_status))
        a.forEachIndexed { index, s ->
            tableRow.addView(rowItem(s ?: "", index))
        }
        return tableRow
    }

}
