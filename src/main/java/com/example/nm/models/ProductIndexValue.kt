package com.example.nm.models

import java.io.Serializable

/**
 * One product of an exhibitor.
 */
data class ProductIndexValue(var product_index: ProductIndex?) : Serializable
