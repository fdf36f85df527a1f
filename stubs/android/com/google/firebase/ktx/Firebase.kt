// Stand-in for the Firebase KTX entry point (com.google.firebase:firebase-common-ktx), which no
// registry serves here: only the receiver that Firebase.auth hangs on.
package com.google.firebase.ktx

/** The receiver of the `Firebase.auth` extension. */
object Firebase
