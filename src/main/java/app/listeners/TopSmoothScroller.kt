package app.listeners

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls until the target item is at the top of the list. */
class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START
}
