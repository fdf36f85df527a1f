/*
 * Turns numeric meeting status codes into labels and colour resources, and sort state into an
 * arrow icon, for showing meetings.
 */
package com.example.nm

class B2B  {
    /**
     * Example: 20 gives "Booked"; null or any unlisted code gives an empty string.
     */
    fun getMeetingStatus(type: Int?): String {
        if (type != null)
            return when (type) {
                20 -> "Booked"
                5 -> "Rejected"
                10 -> "Pending"
                30 -> "Confirmed"
                else  -> ""
        }
        return ""
    }

    /**
     * Uses the same codes as getMeetingStatus; null or unknown codes give white.
     */
    fun getMeetingColor(type: Int?): Int {
        if (type != null)
            return when (type) {
                20 -> R.color.red
                5 -> R.color.lightGray
                10 -> R.color.peachPuff
                30 -> R.color.pistaGreen
                else -> R.color.white
            }
        return R.color.white
    }

    /**
     * When short is false the neutral icon is returned whatever sortOrder is.
     */
    fun getArrowImage(short: Boolean, sortOrder: Boolean): Int {
        return if (short) {
            if (sortOrder)
                R.drawable.ic_baseline_switch_top_24
            else R.drawable.ic_baseline_switch_bottom_24
        } else
            R.drawable.ic_baseline_switch
    }
}
