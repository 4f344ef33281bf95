/*
 * Sets a text view's line limit, fixed at construction, each time an animator ends. The start,
 * cancel and repeat callbacks do nothing.
 */
package app.race

import android.animation.Animator
import android.widget.TextView

class MaxLinesAnimatorListener(
    private val textView: TextView,
    private val maxLines: Int,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        textView.maxLines = maxLines
    }

    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
