package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** A checkable button for one role; its screen keeps one role checked. */
class RoleToggle(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {
    init {
        isCheckable = true
    }
}
