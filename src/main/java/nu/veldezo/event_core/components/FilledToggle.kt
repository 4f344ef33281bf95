package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** A button that a click checks and unchecks, such as follow. */
class FilledToggle(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {
    init {
        isCheckable = true
    }
}
