package com.example.nm

import com.example.nm.models.HomeMenu
import com.example.nm.models.HomeMenus

class GS {
    companion object{
        val menulist = arrayListOf(
            HomeMenus(HomeMenu.EVENT_DETAILS,"Event Details",null,R.drawable.ic_home_event_details),
            HomeMenus(HomeMenu.EXHIBITORS,"Exhibitors",null,R.drawable.ic_home_exhibitor),
            HomeMenus(HomeMenu.B2B_SUMMARY,"My Meetings",null,R.drawable.ic_home_b2b_meeting),
            HomeMenus(HomeMenu.PROG_SCHEDULE, "PROG.Schedule",null,R.drawable.ic_home_prog_schedule),
            HomeMenus(HomeMenu.SPEAKERS, "Speakers",null, R.drawable.ic_home_speakers),
            HomeMenus(HomeMenu.EVENT_FEEDBACK,"Event Feedback",null,R.drawable.ic_home_event_feed),
        )
        const val hasGuest = false

        /**
         * Root address of the event server, shared by the API path below. The JVM system
         * property nm.base_url points it at another server.
         */
        val BASE_URL: String = System.getProperty("nm.base_url") ?: "https://events.example"
        /**
         * Retrofit requires a base URL ending in a slash, so this keeps the trailing one.
         */
        val API_BASE_URL = "$BASE_URL/api/"
    }
}
