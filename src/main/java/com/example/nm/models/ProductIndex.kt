package com.example.nm.models

import java.io.Serializable

/**
 * visitor_id is set only when the visitor has chosen this product.
 */
data class ProductIndex(
    var product_index_id: Int?,
    var product_index_name: String?,
    var visitor_id: Int?
) : Serializable
