package com.example.nm.models

/**
 * The preference form of an event and its product categories.
 */
data class Preferences(
    var form: ArrayList<Forms>?,
    var product_category: ArrayList<ProductIndex>?
)
