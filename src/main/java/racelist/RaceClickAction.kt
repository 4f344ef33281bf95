package racelist

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment

/** Hands the chosen race back as "request_selected_race" and closes the sheet. */
class RaceClickAction(private val fragment: EventBaseBottomSheetFragment<RaceListViewModel, *>) : (Race) -> Unit {
    override fun invoke(race: Race) {
        fragment.setFragmentResult("request_selected_race", bundleOf("key_selected_race" to race.id))
        fragment.dismiss()
    }
}
