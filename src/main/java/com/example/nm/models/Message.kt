package com.example.nm.models

/**
 * A server reply that carries only its message text.
 */
data class Message(var message: String?)
