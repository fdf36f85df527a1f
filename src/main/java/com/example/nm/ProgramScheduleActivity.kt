/*
 * Builds one swipeable page per calendar day from the start_date to the end_date saved in shared
 * preferences, and labels each tab with its day. onCreate keeps the "_date" extra in pos_date and
 * parses both stored dates. It then passes the day count to setupViewPager, which fills the
 * adapter and opens the page whose date equals pos_date. Only after that is the TabLayout linked,
 * so it reads its titles from the filled adapter.
 */
package com.example.nm

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.example.nm.databinding.ActivityProgramScheduleBinding
import com.example.nm.fragments.ScheduleFragment
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProgramScheduleActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProgramScheduleBinding
    private var pos_date : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProgramScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appBar.tvTitle.text = "Program Schedule"
        binding.appBar.appBarBackButton.setOnClickListener { finish() }
        pos_date = intent.getStringExtra("_date")
        val shared = getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)

        // A stored value that is absent or not in this pattern makes parse throw ParseException,
        // so onCreate stops here.
        val startDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.ENGLISH).parse(shared.getString("start_date",""))!!

        val endDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.ENGLISH).parse(shared.getString("end_date",""))!!
        // Calendar days apart, so the last day always gets its tab. The remainder by 365 means a
        // span of 366 days gives 1.
        val diffInDays = Global().daysApart(startDate, endDate) % 365

        val layout = LinearLayout(this)
        val layoutParams : LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        layout.layoutParams = layoutParams

        val calendar = Calendar.getInstance()
        calendar.time = startDate


        val viewPager: ViewPager = binding.viewpg

        setupViewPager(viewPager,diffInDays,startDate)

        val tabs : TabLayout = binding.tabLayout
        tabs.setupWithViewPager(binding.viewpg)

    }

    private fun setupViewPager(
        viewpager: ViewPager,
        diffInDays: Long,
        startDate: Date,
    ) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        var pos = 0
        val dateList = mutableListOf<String>()
        // The range includes diffInDays itself, so a diffInDays of 2 gives three pages: the start
        // day, the next day and the day after.
        for (i in 0 until diffInDays + 1){
            val date = SimpleDateFormat("dd MMM", Locale.ENGLISH).format(calendar.time)
            // The tab label uses the short day-month form, while the fragment and the match
            // against pos_date use this full date.
            val _date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
            val fra = ScheduleFragment.newInstance(_date)
            adapter.addFragment(fra,date)
            dateList.add(_date)
            calendar.add(Calendar.DAY_OF_MONTH,1)
        }
        viewpager.adapter = adapter
        // indexOfFirst gives -1 when pos_date is null or no page has that date; the check below
        // then leaves the pager on the first page.
        val index = dateList.indexOfFirst { it == pos_date}
        pos = index

        if (pos >= 0)
            viewpager.currentItem = pos
    }
}
