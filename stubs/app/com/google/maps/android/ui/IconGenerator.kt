// Stand-in for android-maps-utils' IconGenerator (not served here): draws a content view into a bitmap.
package com.google.maps.android.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

class IconGenerator(private val context: Context) {
    private var background: Drawable? = null
    private var contentView: View? = null

    fun setBackground(background: Drawable?) {
        this.background = background
    }

    fun setContentView(contentView: View?) {
        this.contentView = contentView
    }

    fun makeIcon(): Bitmap {
        // With no content view this draws an empty View; the library's generator uses its own text
        // view instead.
        val view = contentView ?: View(context)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        background?.apply { setBounds(0, 0, bitmap.width, bitmap.height) }?.draw(canvas)
        view.draw(canvas)
        return bitmap
    }
}
