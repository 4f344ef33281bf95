/*
 * Applies one of the event detail sheet's LiveData streams to its views, picked by kind. Loading
 * dims the sheet and an error dismisses it. Sports become chips, followed participants feed the
 * header adapter, and races reach the results adapter through DiffUtil.
 */
package race

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.race.RaceDiffCallback
import app.race.SportChipsLayoutJob
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/** kind 0: loading, 1: error, 2: the event's sports, 3: its followed participants, 4: its races. */
class EventDetailKindObserver<T>(private val fragment: EventDetailBottomSheetFragment, private val kind: Int) : Observer<T> {
    /**
     * The casts on value are unchecked, so pairing a kind with the wrong stream fails only at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        val binding = fragment.binding
        when (kind) {
            0 -> binding.bottomSheet.alpha = if (value == true) 0.5f else 1f
            1 -> if (value == true) fragment.dismiss()
            2 -> {
                binding.sportChips.removeAllViews()
                (value as List<Sport>).forEach { sport ->
                    binding.sportChips.addView(Chip(fragment.requireContext()).apply {
                        // Names are lowercased and then given a capital first letter, so RUNNING
                        // becomes Running.
                        text = sport.name.lowercase().replaceFirstChar { it.uppercase() }
                    })
                }
                fragment.viewLifecycleOwner.lifecycleScope.launch { SportChipsLayoutJob(fragment)(this) }
            }
            3 -> {
                val participants = value as List<Participant>
                binding.eventParticipants.isVisible = participants.isNotEmpty()
                fragment.headerAdapter?.submit(participants, false)
            }
            else -> fragment.resultsAdapter?.let { adapter ->
                val races = value as List<Race>
                // The diff is computed against the adapter's old races before they are replaced;
                // computing it after the clear would compare the new list with itself.
                val diff = DiffUtil.calculateDiff(RaceDiffCallback(adapter, races))
                adapter.races.clear()
                adapter.races.addAll(races)
                diff.dispatchUpdatesTo(adapter)
            }
        }
    }
}
