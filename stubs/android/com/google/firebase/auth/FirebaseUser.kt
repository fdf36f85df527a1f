// Stand-in for Firebase Auth's signed-in user (com.google.firebase:firebase-auth), which no
// registry serves here.
package com.google.firebase.auth

/** The signed-in chat user, known by its uid. */
class FirebaseUser internal constructor(val uid: String)
