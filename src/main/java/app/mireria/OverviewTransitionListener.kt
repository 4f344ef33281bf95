/*
 * Runs a second header animation after a first transition ends. When that transition finishes, the
 * listener detaches itself. If a header view was given, it then starts a delayed bounce transition
 * on the layout that constrains the header's end to the parent's end. Every other callback is a
 * no-op, and nothing happens at the end when header is null.
 */
package app.mireria

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

class OverviewTransitionListener(private val fragment: MireRiaFragment, private val layout: ConstraintLayout, private val header: View?) : Transition.TransitionListener {
    override fun onTransitionResume(transition: Transition) = Unit
    override fun onTransitionPause(transition: Transition) = Unit
    override fun onTransitionCancel(transition: Transition) = Unit
    override fun onTransitionStart(transition: Transition) = Unit

    /**
     * The listener is removed first, so the bounce is started only once per attached transition.
     */
    override fun onTransitionEnd(transition: Transition) {
        // Disable transition listener
        transition.removeListener(this@OverviewTransitionListener)

        // Trigger second header transition after the first transition is completed
        if (header != null) {
            // Constrain the header end to the parent end with a bounce
            val bounceIn = AutoTransition().apply {
                // The bounce lasts 150 ms after a 300 ms delay, and the overshoot interpolator
                // gives it the bounce.
                duration = 150
                startDelay = 300
                interpolator = OvershootInterpolator()
            }

            // Must be called before the constraints change, so the change is animated rather than
            // applied instantly.
            TransitionManager.beginDelayedTransition(layout, bounceIn)
            val constraintSet = ConstraintSet().apply {
                // Cloning copies the layout's current constraints, so only the header's end
                // connection is altered.
                clone(layout)

                connect(
                    header.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
            }

            constraintSet.applyTo(layout)
        }
    }
}
