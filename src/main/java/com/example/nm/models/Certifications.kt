/*
 * Pairs a nullable certification id with its nullable text; Serializable.
 */
package com.example.nm.models

import java.io.Serializable

data class Certifications(var certification_id:Int?,var certification:String?):Serializable
