/*
 * Holds an optional numeric id with a title, both nullable.
 */
package com.example.nm.models

import java.io.Serializable

/**
 * The null defaults let callers construct it with no arguments.
 */
data class SpinnerModel(var id:Int?= null,var title:String?= null): Serializable
