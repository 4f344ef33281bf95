package nu.veldezo.event_core.feature.saved_events

import android.os.Bundle
import android.view.View
import app.databinding.FragmentSavedEventsBinding
import app.dispatch.CallbackDispatcher
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.base.EventBaseFragment
import savedevents.SavedEventsViewModel

/** The events the user saved; pulling down loads them again. */
class SavedEventsFragment : EventBaseFragment<SavedEventsViewModel, FragmentSavedEventsBinding>(
    R.layout.fragment_saved_events,
    SavedEventsViewModel::class
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefresh.setOnRefreshListener(CallbackDispatcher(this))
    }

    companion object {
        const val NO_INDEX = -1
    }
}
