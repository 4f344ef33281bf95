package app.runnables

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.mireria.OverviewTransitionListener
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

/** Slides the left header shape to the parent start; the listener then bounces the right one to the end. */
class CompactHeaderRunnable(private val fragment: MireRiaFragment, private val layout: ConstraintLayout) : Runnable {
    override fun run() {
        val leftView = fragment.shapeLeftView ?: return
        TransitionManager.beginDelayedTransition(
            layout,
            AutoTransition().addListener(OverviewTransitionListener(fragment, layout, fragment.shapeRightView))
        )
        ConstraintSet().apply {
            clone(layout)
            connect(leftView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            applyTo(layout)
        }
    }
}
