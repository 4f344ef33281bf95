package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** The button of a screen's own action, such as closing it. */
class EventActionButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs)
