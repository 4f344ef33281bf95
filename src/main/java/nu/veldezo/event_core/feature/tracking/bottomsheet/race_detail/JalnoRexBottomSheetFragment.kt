/*
 * Bottom sheet for one race, chosen by the raceId navigation argument, and that race's points of
 * interest. The id is pushed into raceIdData. The race LiveData fills the title, subtitle and race
 * button, and poiCache fills the list. A coroutine in the view's lifecycle scope calls
 * RetrieveRaceTask and then RetrievePoisTask for the same id.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.databinding.FragmentJalnoRexBottomSheetBinding
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import jalnorex.JalnoRexBottomSheetFragmentArgs
import jalnorex.JalnoRexViewModel
import jalnorex.PoiAdapter
import jalnorex.PoiDiffCallback
import jalnorex.PoiSelectedAction
import jalnorex.RaceButtonObserver
import jalnorex.RetrievePoisTask
import jalnorex.RetrieveRaceTask
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment

/** The race of the tracking map with its points of interest; choosing one shows it on the map. */
class JalnoRexBottomSheetFragment : EventBaseBottomSheetFragment<JalnoRexViewModel, FragmentJalnoRexBottomSheetBinding>(
    R.layout.fragment_race_detail_bottom_sheet,
    JalnoRexViewModel::class
) {
    private val navArgs by navArgs<JalnoRexBottomSheetFragmentArgs>()

    /**
     * Created with the fragment, so the adapter and its pois list outlive a single view.
     */
    private val adapter = PoiAdapter(PoiSelectedAction(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.poiList.adapter = adapter
        viewModel.raceIdData.value = navArgs.raceId

        viewModel.race.observe(viewLifecycleOwner, RaceButtonObserver(this))
        viewModel.race.observe(viewLifecycleOwner) { race ->
            binding.title.text = race.name
            binding.subtitle.text = race.formatRaceTime(requireContext(), true)
        }
        viewModel.poiCache.observe(viewLifecycleOwner) { cache ->
            val diff = DiffUtil.calculateDiff(PoiDiffCallback(adapter, cache.pois))
            adapter.pois.clear()
            adapter.pois.addAll(cache.pois)
            diff.dispatchUpdatesTo(adapter)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine is cancelled when the view's lifecycle is destroyed.
            RetrieveRaceTask(viewModel, navArgs.raceId)()
            RetrievePoisTask(viewModel, navArgs.raceId)()
        }
    }
}
