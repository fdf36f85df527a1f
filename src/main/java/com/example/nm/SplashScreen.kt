/*
 * Shows the splash layout, then after 3000 ms opens HomePageActivity when a token is saved in
 * shared preferences, or EventSwitchingActivity when none is.
 */
package com.example.nm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.example.nm.databinding.ActivitySplashScreenBinding

class SplashScreen : AppCompatActivity() {

    private lateinit var binding: ActivitySplashScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Handler(Looper.getMainLooper()).postDelayed({
            val shared = getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE)
            // Read when the delay ends, not in onCreate; only whether a token exists is checked,
            // not its content.
            val token = shared.getString("token",null)
            if (token != null){
                val i = Intent(applicationContext,HomePageActivity::class.java)
                startActivity(i)
            }else{
                val i = Intent(applicationContext,EventSwitchingActivity::class.java)
                startActivity(i)
            }
        }, 3000)
    }
}
