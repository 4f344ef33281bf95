/*
 * View holders for a list's header rows: a live countdown, a clickable button and a statistics
 * panel.
 */
package viewholders

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHeaderButtonBinding
import app.databinding.ItemHeaderCounterBinding
import app.databinding.ItemHeaderStatisticsBinding
import app.navigation.setViewClick

class CounterViewHolder(val binding: ItemHeaderCounterBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Main-thread handler on which CounterTickRunnable reposts itself every second.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * A null token drops every pending post on this handler, which ends a running countdown.
     */
    fun clearCallbacks() = handler.removeCallbacksAndMessages(null)
}

class ButtonViewHolder(val binding: ItemHeaderButtonBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        setViewClick(binding.tvButton, onClick)
    }
}

class StatisticsViewHolder(val binding: ItemHeaderStatisticsBinding) : RecyclerView.ViewHolder(binding.root)
