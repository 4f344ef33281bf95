/*
 * Sets up the overview header, but only when the given view is a ConstraintLayout. For a compact
 * layout, a CompactHeaderRunnable is posted on the header to run after 100 ms. Otherwise, the
 * fragment's left and right shape views are pinned to the parent's start and end in a
 * ConstraintSet cloned from the header. That set is then applied to binding.headerLayout.
 */
package app.mireria

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.runnables.CompactHeaderRunnable
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

fun MireRiaFragment.setupHeaderCoroutine(headerView: View, compactLayout: Boolean) {
    if (headerView is ConstraintLayout) {
        if (compactLayout) {
            headerView.postDelayed(
                CompactHeaderRunnable(this, headerView),
                100
            )
        } else {
            val layout = headerView
            val leftView = shapeLeftView
            val rightView = shapeRightView

            // Both shapes are needed for their ids; if either is null, the constraints are left as
            // they are.
            if (leftView != null && rightView != null) {
                // Pin the side shapes to the parent edges
                ConstraintSet().apply {
                    clone(layout)

                    connect(
                        leftView.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )

                    connect(
                        rightView.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )

                    // The set still holds every cloned constraint, so only the two edge
                    // connections change when applied.
                    applyTo(binding.headerLayout)
                }
            }
        }
    }
}
