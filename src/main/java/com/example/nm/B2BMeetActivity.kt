/*
 * Shows a paged, sortable table of AI exhibitor matches for the event id kept in shared
 * preferences, loaded through ApiInterface with the stored token. getData moves pageNo by a step
 * and requests that page with the current sort key, sort order and search text. On success,
 * setData rebuilds the whole table: a header row from header, then one row per exhibitor from
 * tableRows, whose cells come from rowItem. pageNo is shared by several paths: getData steps it
 * before the request, onFailure steps it back, and setData replaces it with the server's
 * current_page. Clicking a sortable header, or searching, resets to page 1; clicking a row opens
 * ExhibitorDetailsActivity.
 */
package com.example.nm

import android.annotation.SuppressLint
import android.os.Bundle
import android.content.Intent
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

import com.example.nm.databinding.ActivityB2bMeetBinding
import com.example.nm.models.Exhibitor
import com.example.nm.models.ExhibitorsModel
import com.example.nm.models.FormOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class B2BMeetActivity : AppCompatActivity() {
    private lateinit var binding: ActivityB2bMeetBinding
    /**
     * The last loaded page; rowItem's click handler reads form definitions from it by row index,
     * so it must be the page the visible rows came from.
     */
    private var models: ExhibitorsModel? = null
    /**
     * Starts at 0 so that the first getData(1) requests page 1.
     */
    private var pageNo = 0
    /**
     * 0 sorts by "match" and 1 by "company"; any other value sends a null sort key.
     */
    private var sortIndex = 0
    /**
     * Column indices whose header text is centered; body cells are always centered.
     */
    private val colCenter = arrayListOf(0, 1, 2, 5)
    /**
     * Sent to the API as 10 when true and 20 when false.
     */
    private var sortOrder = true
    private val b2b = B2B()
    /**
     * Replaced only when a page has data, so an empty page keeps the previous page's titles.
     */
    private var headerTitles = arrayListOf("Matches")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityB2bMeetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.tvTitle.text = "B2B Meet"
        binding.appBar.appBarBackButton.setOnClickListener { finish() }
        // onResume also runs right after onCreate, and its getData(0) keeps pageNo at 1, so the
        // first launch requests page 1 twice.
        getData(1)
        binding.loader.root.visibility = View.VISIBLE
        // Relative steps; setData enables or disables these buttons from the returned page
        // numbers.
        binding.btNext.setOnClickListener { getData(1) }
        binding.btPrev.setOnClickListener { getData(-1) }
        binding.btnFilter.setOnClickListener {
            startActivity(Intent(applicationContext, AIFilterActivity::class.java))
        }
        // Resetting to 0 and stepping by 1 starts a new search from page 1.
        binding.imgSearch.setOnClickListener { pageNo = 0;getData(1) }
    }

    override fun onResume() {
        super.onResume()
        // A step of 0 leaves pageNo unchanged, also after a failure, so returning to this screen
        // reloads the current page rather than moving to another one.
        getData(0)
    }

    private fun getData(step: Int) {
        binding.loader.root.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)
        // Stepped before the request so the call can use the new page; onFailure undoes the step
        // and setData overwrites it.
        pageNo = pageNo + step
        var s: String? = null
        when (sortIndex) {
            0 -> s = "match"
            1 -> s = "company"
            else -> {}
        }
        val token = sharedPreferences.getString("token", "")!!
        val ai = ApiInterface.createAuth(token)
        val call = ai.getAIMatches(
            eventId, pageNo, if (sortOrder) 10 else 20,
            s,
            binding.editText.text.toString()
        )
        call.enqueue(object : Callback<ExhibitorsModel> {
            override fun onResponse(
                call: Call<ExhibitorsModel>,
                response: Response<ExhibitorsModel>
            ) {
                try {
                    // Only a successful response with a body rebuilds the table; an error response
                    // leaves the table and the stepped pageNo unchanged, and the loader is still
                    // hidden.
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.let { setData(it) }
                    }
                    binding.loader.root.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onFailure(call: Call<ExhibitorsModel>, t: Throwable) {
                t.printStackTrace()
                // Undoes this call's step, so a failed Next leaves pageNo where it was.
                pageNo = pageNo - step
                binding.loader.root.visibility = View.GONE
            }
        })
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setData(models: ExhibitorsModel) {
        this.models = models
        // Clearing everything keeps the header row at child 0, which the header click handler
        // looks up.
        binding.tableLayoutForB2b.removeAllViews()
        // Add header row
        val headerRow = TableRow(this)
        headerRow.setBackgroundResource(R.color.appBarColor)
        if (models.data.isNotEmpty()) {
            headerTitles = arrayListOf("Matches", "Company")
            // Titles come from the first exhibitor's form fields only; every row's form cells are
            // placed by index under these titles.
            val forms = models.data[0].exhibitor_form_event
            forms?.forEach {
                headerTitles.add(it.field_name ?: "")
            }
        }
        headerTitles.forEachIndexed { index, title ->
            headerRow.addView(header(title, index))
        }
        binding.tableLayoutForB2b.addView(headerRow)
        binding.pageNo.text = "Page: ${models.current_page}/${models.last_page}"
        // The server's page number replaces the local counter; a null current_page is treated as
        // 1.
        pageNo = models.current_page ?: 1
        binding.btPrev.isEnabled = pageNo != 1
        // For example, last_page 3 and current_page 3 disable Next, and page 1 disables Previous.
        binding.btNext.isEnabled = models.last_page != models.current_page
        models.data.onEachIndexed { index, exhibitor ->
            binding.tableLayoutForB2b.addView(tableRows(exhibitor, index))
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private fun header(title: String, index: Int): LinearLayout {
        val layout = LinearLayout(this)
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.orientation = LinearLayout.HORIZONTAL
        val textView = AppCompatTextView(this)
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )
        textView.text = title
        textView.setPadding(20, 20, 20, 20)
        // Header titles are centered only in the columns listed in colCenter.
        if (index in colCenter) {
            textView.gravity = Gravity.CENTER
        }
        layout.setBackgroundResource(R.drawable.border)
        layout.addView(textView)
        // Add arrow with tag
        if (index == 0 || index == 1) {
            val arrow = AppCompatImageView(this)
            arrow.setImageResource(
                b2b.getArrowImage(index == sortIndex, sortOrder)
            )
            arrow.tag = "arrow"
            textView.setOnClickListener {

                // For example, with sortIndex 0, a click on Company sets sortIndex 1 with
                // sortOrder false, and prev 0 lets the Matches arrow be reset; a second click on
                // Company only flips sortOrder and sets prev to -1, so no other arrow changes.
                var prev = sortIndex
                // Determine new sortIndex and order
                if (index == sortIndex) {
                    sortOrder = !sortOrder
                    prev = -1
                } else {
                    sortIndex = index
                    sortOrder = false
                }
                // Mark current arrow as active
                arrow.setImageResource(
                    b2b.getArrowImage(true, sortOrder)
                )
                // Clear previous arrow (if any)
                if (prev != -1) {
                    // Child 0 of the table is always the header row built by setData, and prev is
                    // also the child index of that column's header.
                    val tableRow = binding.tableLayoutForB2b.getChildAt(0) as TableRow
                    val prevHeader = tableRow.getChildAt(prev)
                    val prevArrow = prevHeader.findViewWithTag<AppCompatImageView>("arrow")
                    prevArrow?.setImageResource(
                        b2b.getArrowImage(false, sortOrder)
                    )
                }

                // Any sort change reloads from page 1.
                pageNo = 0
                getData(1)
            }
            layout.addView(arrow)
        }
        textView.setTextColor(
            ContextCompat.getColor(
                this@B2BMeetActivity,
                R.color.white
            )
        )
        return layout
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun rowItem(
        title: String,
        col: Int,
        item: Exhibitor,
        rowIndex: Int,
        click: Boolean = false
    ): LinearLayout {
        val layout = LinearLayout(this)
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.orientation = LinearLayout.HORIZONTAL
        val textView = AppCompatTextView(this)
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )
        textView.text = title
        textView.setPadding(20, 20, 20, 20)
        textView.setTextColor(ContextCompat.getColor(this@B2BMeetActivity, R.color.black))
        textView.gravity = Gravity.CENTER

        layout.setBackgroundResource(R.drawable.border_b_r)
        layout.addView(textView)
        textView.setTextColor(
            ContextCompat.getColor(
                this@B2BMeetActivity,
                R.color.black
            )
        )
        // Only form cells get a click handler; empty cells and "-" cells do nothing when clicked.
        if (click) {
            textView.setOnClickListener {
                if(title.trim() != "" && title.trim() != "-"){
                    // Reads the form definition through models by rowIndex, which points back to
                    // this same exhibitor on the loaded page.
                    val form = models?.data?.get(rowIndex)?.exhibitor_form_event?.get(col)
                    // Type 60 cells show only the first option plus a count, so the dialog lists
                    // every matched option.
                    if(form != null && form.field_type == 60){
                        item.exhibitor_form_values?.let { values->
                            val filter = values.filter {
                                it.exhibitor_form_id == form.exhibitor_form_id
                            }
                            val list = arrayListOf<FormOptions>()
                            filter.forEach {
                                val option = form.form_options?.find { item->
                                    item.form_option_id.toString() == it.exhibitor_value
                                }
                                option?.let {options-> list.add(options) }
                            }
                            val map = list.map {
                                it.form_option_value
                            }
                            // No dialog is shown when none of the stored values match an option
                            // id.
                            if(map.isNotEmpty())
                                MaterialAlertDialogBuilder(this)
                                    .setTitle(form.field_name)
                                    .setItems(map.toTypedArray()) { _, _ -> }
                                .show()
                        }
                    }
                }
            }
        }
        return layout
    }

    @SuppressLint("CheckResult")
    private fun tableRows(item: Exhibitor, rowIndex: Int): TableRow {
        val row = TableRow(this)
        row.setOnClickListener {
            Log.e("_id", item.exhibitor_id.toString())
            val intent = Intent(this, ExhibitorDetailsActivity::class.java)
            intent.putExtra("_id", item.exhibitor_id)
            startActivity(intent)
        }

        // One display string per entry in this exhibitor's own form list, in that order; without
        // any stored values every cell shows "-".
        val formdata = item.exhibitor_form_event?.map { forms ->
            var result = "-"
            item.exhibitor_form_values?.let {
                if (it.isNotEmpty()) {
                    // Type 20 shows a single chosen option, 60 shows several, and 50 shows the
                    // stored value as it is; any other type stays "-".
                    when (forms.field_type) {
                        20 -> {
                            val formValue =
                                it.firstOrNull { value ->
                                    value.exhibitor_form_id == forms.exhibitor_form_id
                                }
                            formValue?.let { value ->
                                val option =
                                    forms.form_options?.firstOrNull { option ->
                                        option.form_option_id.toString() == value.exhibitor_value
                                    }
                                // Option ids are compared as strings with the stored value, and an
                                // unmatched id shows "-".
                                result = option?.form_option_value ?: "-"
                            }
                        }

                        60 -> {
                            val formValues =
                                it.filter { value ->
                                    value.exhibitor_form_id == forms.exhibitor_form_id
                                }
                            val optionValues = arrayListOf<FormOptions>()
                            formValues.forEach { value ->
                                val option =
                                    forms.form_options?.find { option ->
                                        option.form_option_id.toString() == value.exhibitor_value
                                    }
                                option?.let { options -> optionValues.add(options) }
                            }
                            // For example, three matched options A, B and C show as "A (+2)", one shows "A".
                            result = optionValues.map { t -> t.form_option_value }.let { values ->
                                if (values.size > 1)
                                    "${values[0]} (+${values.size - 1})"
                                else values.firstOrNull() ?: "-"
                            }
                        }

                        50 -> {
                            val formValue =
                                it.firstOrNull { value ->
                                    value.exhibitor_form_id == forms.exhibitor_form_id
                                }
                            result = formValue?.exhibitor_value ?: "-"
                        }
                    }
                }
            }
            result
        }
        // Match score is shown as a whole percentage
        val arrayList = arrayListOf(
            item.matches?.let { "${((it.toDoubleOrNull() ?: 0.0) * 100).toInt()}%" },
            item.company_name
        )
        // The background comes from the booked meeting's status, and a null status is passed when
        // there is no booking.
        row.setBackgroundResource(
            b2b.getMeetingColor(item.exhibitor_book_meetings?.meeting_status)
        )
        // A null company name or null matches shows as empty text; for example, matches "0.876"
        // becomes 87.6, truncates to 87 and shows "87%", while unparsable text shows "0%".
        arrayList.forEachIndexed { index, value ->
            row.addView(rowItem(value ?:"", index, item, rowIndex))
        }
        // Form cells are clickable, and their indexes restart at 0, so col lines up with
        // exhibitor_form_event.
        formdata?.forEachIndexed { index, value ->
            row.addView(rowItem(value, index, item, rowIndex, true))
        }
        return row
    }
}
