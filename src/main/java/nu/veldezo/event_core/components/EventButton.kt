package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

/** The event screens' button: a [MaterialButton] whose icon takes a plain colour. */
class EventButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {
    fun setIcon(iconRes: Int?) {
        icon = iconRes?.let { ContextCompat.getDrawable(context, it) }
    }

    fun setIconTint(color: Int) {
        iconTint = ColorStateList.valueOf(color)
    }
}
