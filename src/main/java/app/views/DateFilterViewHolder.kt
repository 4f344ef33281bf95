/*
 * Drives the date filter row. Preset ranges report choices through DateRangeAdapter. createPicker
 * builds a Material range picker whose confirmed selection becomes a UTC DateRange passed to
 * onDateRangeSelected. Every picker this holder creates shares one builder, so each call replaces
 * the previous default selection.
 */
package app.views

import android.graphics.Paint
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEventFilterDateRangeBinding as ItemDateRangeBinding
import app.ui.handlers.DateRangeAdapter
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

class DateFilterViewHolder(
    val binding: ItemDateRangeBinding,
    val onPicker: (MaterialDatePicker<*>) -> Unit,
    val onFilterSelected: (EventFilterKey) -> Unit,
    val onDateRangeSelected: (DateRange) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = DateRangeAdapter(onDateRangeSelected)
    private val builder = MaterialDatePicker.Builder.dateRangePicker().apply {
        setTitleText("Custom range")
    }

    /**
     * Either end of the pair may be null, and a range is reported only when both ends exist.
     */
    private val selectionListener = MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> { selection ->
        val startDate = (selection.first as? Long?)?.toZoneDateTime()
        val endDate = (selection.second as? Long?)?.toZoneDateTime()

        if (startDate != null && endDate != null) {
            onDateRangeSelected(DateRange(startDate, endDate, false))
        }
    }


    init {
        binding.containerLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.linkTextView.apply {
            // OR keeps the existing paint flags and adds underlining.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        binding.dateRangesRecyclerView.adapter = adapter
    }

    /**
     * A null start defaults to the first day of the current month at the current time of day in
     * the system zone. A null end defaults to now.
     */
    fun createPicker(startDate: ZonedDateTime?, endDate: ZonedDateTime?): MaterialDatePicker<Pair<Long, Long>> {
        val start = startDate?.toInstant()?.toEpochMilli()
        val end = endDate?.toInstant()?.toEpochMilli()
        builder.setSelection(
            Pair(
                start
                    ?: ZonedDateTime.now().withDayOfMonth(1).toInstant().toEpochMilli(),
                end ?: ZonedDateTime.now().toInstant().toEpochMilli()
            )
        )
        val picker = builder.build()
        // Each built picker gets the shared listener, so confirming any of them calls
        // onDateRangeSelected.
        picker.addOnPositiveButtonClickListener(selectionListener)

        return picker
    }

    private fun Long.toZoneDateTime(): ZonedDateTime {
        // Millis are read as UTC, so 0 maps to the epoch at offset zero.
        return ZonedDateTime.ofInstant(Date(this).toInstant(), ZoneId.of("UTC"))
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
