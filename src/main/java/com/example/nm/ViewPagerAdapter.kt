package com.example.nm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Behaviour 1 resumes only the visible page, and other pages are held at STARTED.
 */
class ViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, 1) {
    private val fragmentList1: ArrayList<Fragment> =
        ArrayList<Fragment>()
    private val fragmentTitleList1: ArrayList<String> =
        ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return fragmentList1[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentTitleList1[position]
    }

    override fun getCount(): Int {
        return fragmentList1.size
    }

     /**
      * Pages and titles are appended together so a position indexes both lists. Add pages before
      * setting the adapter, because no change is signalled.
      */
     fun addFragment(fragment: Fragment, title: String){
        fragmentList1.add(fragment)
        fragmentTitleList1.add(title)
    }
}
