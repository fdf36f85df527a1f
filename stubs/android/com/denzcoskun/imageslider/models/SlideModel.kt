/*
 * Replacement for the image slider library's slide (the library is not served here).
 */
package com.denzcoskun.imageslider.models

data class SlideModel(val imageUrl: String?)
