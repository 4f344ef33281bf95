/*
 * Reacts to each newly selected race in three steps. It launches loadRankings for the race's ID in
 * the view model's scope. It pushes the race state into the ranking adapter and redraws every row.
 * Then it sets the header and status texts for that state.
 */
package app.ranking

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Loads the rankings and updates the header when the selected race changes
 */
class RaceObserver(private val fragment: RankingListFragment) : Observer<Race> {

    override fun onChanged(race: Race?) {
        // A null race changes nothing on screen.
        race ?: return

        // The launch returns at once, so the adapter and header are updated before the rankings
        // finish loading.
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.loadRankings(race.id)
        }

        // Pass the race state to the ranking adapter
        fragment.rankingAdapter?.apply {
            selectedState = race.state

            // Refresh ranking list
            notifyItemRangeChanged(0, items.size)
        }

        // Update header when state changes
        when (race.state) {
            // Each of the three known states sets both texts, while any other state leaves the
            // previous texts in place.
            RaceState.BEFORE -> {
                fragment.binding.header.text =
                    fragment.getString(R.string.ranking_header_state_before)
                fragment.binding.status.text = ""
            }
            RaceState.DURING -> {
                fragment.binding.header.text =
                    fragment.getString(R.string.ranking_header_state_during)
                fragment.binding.status.text =
                    fragment.getString(R.string.ranking_header_unofficial)
            }
            RaceState.AFTER -> {
                fragment.binding.header.text =
                    fragment.getString(R.string.ranking_header_state_after)
                fragment.binding.status.text = fragment.getString(R.string.ranking_header_official)
            }
            else -> Unit
        }
    }
}
