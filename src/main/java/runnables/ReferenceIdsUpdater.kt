package runnables

import viewholders.StatisticsViewHolder

/** Lays the statistics flow out again once its cells are in the layout. */
class ReferenceIdsUpdater(private val holder: StatisticsViewHolder) : Runnable {
    override fun run() {
        holder.binding.valueFlow.requestLayout()
    }
}
