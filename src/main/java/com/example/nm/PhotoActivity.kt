/*
 * Displays one photo whose source and caption come from the "photo" and "name" intent extras. The
 * name becomes the app-bar title, Glide loads the photo into the image view, and the back button
 * finishes the activity.
 */
package com.example.nm

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.example.nm.databinding.ActivityPhotoBinding

class PhotoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPhotoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.appBarBackButton.setOnClickListener {
            finish()
        }
        binding.appBar.tvTitle.text = intent.getStringExtra("name")
        Glide.with(this).load(intent.getStringExtra("photo")).into(binding.photo)
    }
}
