package app.views

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.google.android.material.switchmaterial.SwitchMaterial

/** Tints the switch's thumb and track with [color] while it is on. */
fun SwitchMaterial.setSwitchColor(@ColorInt color: Int) {
    val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
    thumbTintList = ColorStateList(states, intArrayOf(color, Color.LTGRAY))
    trackTintList = ColorStateList(states, intArrayOf(ColorUtils.setAlphaComponent(color, 0x80), Color.GRAY))
}
