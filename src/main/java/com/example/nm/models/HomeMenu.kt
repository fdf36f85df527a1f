/*
 * Menu entry identifiers, used as the id of each HomeMenus item.
 */
package com.example.nm.models

/**
 * Reordering these constants changes their ordinal values.
 */
enum class HomeMenu {
    EVENT_FEEDBACK,
    EVENT_DETAILS,
    EXHIBITORS,
    VISITORS,
    B2B_SUMMARY,
    PROG_SCHEDULE,
    SPEAKERS,
    BUYERS,
    AI_FILTER,
    AI_MATCHES,
    B2B_MEET,
    CONVERSATIONS,
    PROFILE
}
