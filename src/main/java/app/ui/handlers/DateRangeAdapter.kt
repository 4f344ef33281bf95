/*
 * Shows the date row's preset ranges as padded text views and reports a tapped range through the
 * callback. The presets are fixed when the adapter is created, so they do not move past midnight.
 */
package app.ui.handlers

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/** The preset date ranges of the filter sheet's date row (today, the next 7 and 30 days); a tap picks one. */
class DateRangeAdapter(private val onDateRangeSelected: (DateRange) -> Unit) :
    RecyclerView.Adapter<DateRangeAdapter.RangeHolder>() {

    /**
     * Each preset starts at today's midnight in the system zone, and its end adds 0, 7 or 30 days.
     * The first preset therefore has a start equal to its end.
     */
    private val presets = ZonedDateTime.now(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS).let { today ->
        listOf(0L, 7L, 30L).map { days -> DateRange(today, today.plusDays(days), true) }
    }

    private val format = DateTimeFormatter.ofPattern("d MMM")

    override fun getItemCount() = presets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RangeHolder(TextView(parent.context).apply {
        // 12 density-independent pixels converted to pixels; at density 3.0 this is 36 px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    })

    override fun onBindViewHolder(holder: RangeHolder, position: Int) {
        val range = presets[position]
        // A zero-length range shows one date, such as "5 Mar". The others show both ends, such as
        // "5 Mar – 12 Mar".
        holder.text.text = if (range.start == range.end) format.format(range.start)
        else "${format.format(range.start)} – ${format.format(range.end)}"
        // The listener is set again on each bind, so a recycled view reports the range at its new
        // position.
        holder.text.setOnClickListener { onDateRangeSelected(range) }
    }

    class RangeHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
