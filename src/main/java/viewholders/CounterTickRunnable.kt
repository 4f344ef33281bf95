package viewholders

import java.time.Duration
import java.time.ZonedDateTime

/** Shows the time left until [targetTime] and ticks every second until it is reached. */
class CounterTickRunnable(private val targetTime: ZonedDateTime, private val holder: CounterViewHolder) : Runnable {
    override fun run() {
        val left = Duration.between(ZonedDateTime.now(), targetTime).coerceAtLeast(Duration.ZERO)
        holder.binding.tvCounter.text = String.format(
            "%dd %02d:%02d:%02d", left.toDays(), left.toHours() % 24, left.toMinutes() % 60, left.seconds % 60
        )
        if (!left.isZero) {
            holder.handler.postDelayed(this, 1000)
        }
    }
}
