/*
 * Small working replacement for the image slider view (the library is not served here): a pager
 * that shows one page per slide, each image loaded with Glide, swiped by hand.
 */
package com.denzcoskun.imageslider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel

class ImageSlider(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    fun setImageList(imageList: List<SlideModel>, scaleType: ScaleTypes) {
        val slides = imageList.toList()
        adapter = object : PagerAdapter() {
            override fun getCount() = slides.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = scaleType.scaleType
                Glide.with(image).load(slides[position].imageUrl).into(image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
    }
}
