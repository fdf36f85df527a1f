// Stand-in for the Firebase Auth KTX extension (com.google.firebase:firebase-auth-ktx), which no
// registry serves here.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAuth()

/** The process-wide FirebaseAuth. */
val Firebase.auth: FirebaseAuth
    get() = instance
