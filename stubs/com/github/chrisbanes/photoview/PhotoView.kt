// Stand-in for PhotoView 2.x (library not served): an ImageView that shows the whole image, fitted and centred.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {
    init {
        // Only fits and centres the image here, unlike PhotoView, which also zooms on pinch and
        // double tap.
        scaleType = ScaleType.FIT_CENTER
    }
}
