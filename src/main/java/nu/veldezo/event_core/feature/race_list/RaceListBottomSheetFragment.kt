/*
 * Shows the race list in a bottom sheet: a RaceListAdapter whose clicks go to a RaceClickAction
 * bound to this fragment fills the recycler view, and the view model's races reach the fragment
 * through a FragmentObserver.
 */
package nu.veldezo.event_core.feature.race_list

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentRaceListBottomSheetBinding
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import app.observers.FragmentObserver
import racelist.RaceClickAction
import racelist.RaceListAdapter
import racelist.RaceListBottomSheetFragmentArgs
import racelist.RaceListViewModel

class RaceListBottomSheetFragment : EventBaseBottomSheetFragment<RaceListViewModel, FragmentRaceListBottomSheetBinding>(
    R.layout.fragment_race_list_bottom_sheet,
    RaceListViewModel::class
) {
    /**
     * No by delegation is used here, so the field holds the lazy navArgs wrapper, and the
     * arguments are read only when its value is asked for.
     */
    @JvmField val navArgs = navArgs<RaceListBottomSheetFragmentArgs>()

    @JvmField var adapter: RaceListAdapter? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = RaceListAdapter(RaceClickAction(this))
        binding.recyclerView.adapter = adapter

        // The observation is tied to viewLifecycleOwner, so updates stop when the view is
        // destroyed even if the fragment itself is kept.
        viewModel.races.observe(viewLifecycleOwner, FragmentObserver(this))
    }
}
