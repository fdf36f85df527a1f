/*
 * Nullable, mutable company and location record linked to a visitor and an event by id; being
 * Serializable, it supports Java object serialization.
 */
package com.example.nm.models

import java.io.Serializable

data class Address(
    var address_id:Int?,
    var company_name: String?,
    var designation: String?,
    var country: String?,
    var pincode: String?,
    var city: String?,
    var state: String?,
    var visitor_id: Int?,
    var event_id: Int?

):Serializable
