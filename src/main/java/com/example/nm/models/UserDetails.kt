/*
 * Holds a user's name, email, uuid and photo as nullable strings.
 */
package com.example.nm.models

import java.io.Serializable

/**
 * Every field defaults to null, so an empty instance can be constructed.
 */
data class UserDetails(
    var name:String?= null,
    var email:String?= null,
    var uuid:String?= null,
    var photo:String?= null):Serializable
