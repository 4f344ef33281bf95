package nu.veldezo.shared.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.TextViewCompat

/** The text input of the account screens; its icon takes a plain colour. */
class VeldezoInput(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    fun setIconTint(color: Int) {
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
    }
}
