/*
 * Replacement for the image slider library's scale types (the library is not served here).
 */
package com.denzcoskun.imageslider.constants

import android.widget.ImageView

enum class ScaleTypes(val scaleType: ImageView.ScaleType) {
    FIT(ImageView.ScaleType.FIT_XY)
}
