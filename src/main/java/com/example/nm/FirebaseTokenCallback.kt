/*
 * Handles the reply to the Firebase-ID request queued by LoginPageOtpActivity.verifyOtp, and signs
 * the user into Firebase with the custom token that reply carries. The token is read from
 * data.firebase_token and passed to the activity's FirebaseAuth. The outcome is logged, with a
 * toast on failure. Error bodies, parse errors and failed requests are shown as toasts.
 */
package com.example.nm

import android.util.Log
import android.widget.Toast
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FirebaseTokenCallback(private val activity: LoginPageOtpActivity) : Callback<ResponseBody?> {
    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        try {
            if (response.body() != null) {
                // string() reads the body stream only once. A missing "data" or "firebase_token"
                // key throws JSONException, which the catch below turns into a toast.
                val jObj = JSONObject(response.body()!!.string())
                val fbToken = jObj.getJSONObject("data").getString("firebase_token")
                // Proceed if the token is not null
                fbToken?.let {
                    activity.auth.signInWithCustomToken(it)
                        .addOnCompleteListener(activity) { task ->
                            if (task.isSuccessful) {
                                // Sign in success
                                Log.d("signInWithCustomToken", "signInWithCustomToken:success")
                                activity.auth.currentUser
                            } else {
                                // If sign in fails, display a message to the user.
                                Log.w("signInWithCustomToken", "signInWithCustomToken:failure", task.exception)
                                Toast.makeText(activity.baseContext, "Authentication failed.", Toast.LENGTH_SHORT).show()
                            }
                        }
                }
            }

            if (response.errorBody() != null) {
                val jObj = JSONObject(response.errorBody()!!.string())
                Toast.makeText(activity.applicationContext, jObj.getString("message"), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity.applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
            Log.e("error", e.message.toString())
        }

    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        Toast.makeText(activity.applicationContext , t.localizedMessage,Toast.LENGTH_SHORT).show()

    }
}
