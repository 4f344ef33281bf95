package app.profile2

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

/** Once the event is known, the sheet starts from the profile's start number. */
class StartNumberCallback(private val fragment: ProfileStartNumberBottomSheetFragment) : Observer<Event?> {
    override fun onChanged(value: Event?) {
        fragment.viewModel.onNumberChanged(fragment.eventViewModel.profile.value?.eventSettings?.startNumber.orEmpty())
    }
}
