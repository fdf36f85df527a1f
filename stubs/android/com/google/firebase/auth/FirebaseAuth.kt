// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), a sign-in service that no
// registry serves here. It signs in with the custom token of the event server's replacement,
// whose signup_chat answers with the user's chat uid as the token.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** One per process, reached through `Firebase.auth`. */
class FirebaseAuth internal constructor() {

    /** The user signed in last, or null before sign-in and after signOut. */
    var currentUser: FirebaseUser? = null
        private set

    /** Signs in as the user the token names; a blank token fails and leaves the user as it was. */
    fun signInWithCustomToken(token: String): Task<FirebaseUser> {
        if (token.isBlank()) {
            return Tasks.forException(IllegalArgumentException("The custom token is empty"))
        }
        val user = FirebaseUser(token)
        currentUser = user
        return Tasks.forResult(user)
    }

    fun signOut() {
        currentUser = null
    }
}
