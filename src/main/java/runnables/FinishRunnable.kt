/*
 * Spawns confetti pieces in the finish dialog's confetti container. Each piece is a small coloured
 * view that falls the height of the content, spins, and removes itself when its animation ends.
 */
package runnables

import android.view.View
import androidx.core.content.ContextCompat
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.race_finish.RaceFinishDialogFragment
import kotlin.random.Random

/** Drops confetti over the finish dialog once its content has a size. */
class FinishRunnable(private val fragment: RaceFinishDialogFragment) : Runnable {
    override fun run() {
        val confetti = fragment.binding.confetti
        val colors = intArrayOf(
            ContextCompat.getColor(confetti.context, R.color.colorPrimary),
            ContextCompat.getColor(confetti.context, R.color.colorAccent)
        )
        // Converts the dp size to pixels; for example, 8 dp at density 2.0 gives 16 px.
        val size = (PIECE_SIZE_DP * confetti.resources.displayMetrics.density).toInt()
        repeat(PIECES) { index ->
            val piece = View(confetti.context)
            // Colours alternate: even indices take the primary colour and odd indices the accent
            // colour.
            piece.setBackgroundColor(colors[index % colors.size])
            // coerceAtLeast(1) keeps the bound of nextInt positive when the container has no width
            // yet.
            piece.x = Random.nextInt(confetti.width.coerceAtLeast(1)).toFloat()
            // Each piece starts one size above the top so that it falls into view.
            piece.translationY = -size.toFloat()
            confetti.addView(piece, size, size)
            piece.animate()
                .translationY(fragment.binding.content.height.toFloat())
                .rotation(Random.nextFloat() * 720f)
                .setStartDelay(Random.nextLong(MAX_DELAY_MS))
                .setDuration(FALL_MS)
                .withEndAction { confetti.removeView(piece) }
        }
    }

    companion object {
        const val PIECES = 40
        const val PIECE_SIZE_DP = 8
        const val MAX_DELAY_MS = 800L
        const val FALL_MS = 1600L
    }
}
