/*
 * Pairs a nullable video id with its nullable URL string.
 */
package com.example.nm.models

import java.io.Serializable

data class Videos(var video_id:Int?,
                 var video_url: String?): Serializable
