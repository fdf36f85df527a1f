/*
 * Serves fragments and their tab titles to a ViewPager by position, from two lists that
 * addFragment fills together. ProgramScheduleActivity adds every page before setting the adapter,
 * because nothing here calls notifyDataSetChanged.
 */
package com.example.nm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and other pages are held at
 * STARTED.
 */
class ViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Index i in this list and in fragmentTitleList describe the same page, which holds because
     * addFragment appends to both.
     */
    private val fragmentList: ArrayList<Fragment> =
        ArrayList<Fragment>()
    private val fragmentTitleList: ArrayList<String> =
        ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentTitleList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

     fun addFragment(fragment: Fragment, title: String){
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }
}
