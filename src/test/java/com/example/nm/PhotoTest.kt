package com.example.nm

import android.content.Intent
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test

class PhotoTest : ContentTest() {

    /** The person's name in the app bar and the photo the caller passed. */
    @Test
    fun showsTheNameAndThePhoto() {
        val photo = "${server.baseUrl}/media/delegate-1.png"
        val viewer = launch(PhotoActivity::class.java, Intent().putExtra("photo", photo).putExtra("thumb", photo).putExtra("name", "Kavita Rao"))
        assertEquals(listOf("Kavita Rao"), texts(viewer))
        waitFor { viewer.findViewById<ImageView>(R.id.photo).drawable }
    }
}
