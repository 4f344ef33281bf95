/*
 * Lists the participants being followed and lets the user change a participant's follow state by
 * swiping the row left. The scan and add buttons, and a flag given to the adapter, depend on
 * whether EventHolder has a selected event. When the view is created, it starts a fetch of
 * followed participants. Six FollowingObserver instances, told apart by an integer index, then
 * push view model state into the screen. The swipe callback goes through
 * ParticipantItemTouchHelper to onSwiped, which asks the shared event view model to toggle the
 * follow and refreshes the row when that completes.
 */
package nu.veldezo.event_core.feature.following

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsRequest
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentFollowingBinding as FollowingBinding
import app.dispatch.CallbackDispatcher
import app.event.EventHolder
import ext.observeBoolean
import ext.observeEvent
import following.FollowingItemClickHandler
import following.FollowingObserver
import following.FollowingViewModel
import kotlinx.coroutines.launch
import app.listeners.ParticipantItemTouchHelper
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.participants.ParticipantAdapter

class FollowingFragment : EventBaseFragment<FollowingViewModel, FollowingBinding>(
    R.layout.fragment_following,
    FollowingViewModel::class
), ParticipantItemTouchHelper.ParticipantSwipeListener {

    /**
     * Null outside the view's lifetime. onSwiped reaches it through safe calls, so a swipe with no
     * adapter does nothing.
     */
    var participantAdapter: ParticipantAdapter? = null
    /**
     * Assigned in onViewCreated before it is attached to the list. Reading it before then throws.
     */
    lateinit var itemTouchHelper: ParticipantItemTouchHelper

    override fun onDestroyView() {
        binding.participantList.adapter = null
        participantAdapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsRequest("following_view", AnalyticsEvent.EventIdEvent()))

        binding.apply {
            // Both buttons appear only while an event is selected. The adapter below gets the
            // opposite flag.
            scanQrButton.visibility =
                if (EventHolder.hasSelectedEvent()) View.VISIBLE else View.GONE
            addButton.visibility =
                if (EventHolder.hasSelectedEvent()) View.VISIBLE else View.GONE
            swipeRefresh.apply {
                setColorSchemeColors(EventHolder.getPrimaryColor())
                setOnRefreshListener(CallbackDispatcher(this@FollowingFragment))
            }
            participantAdapter = ParticipantAdapter(
                !EventHolder.hasSelectedEvent(),
                onClick = FollowingItemClickHandler(this@FollowingFragment)
            )
            // Zero drag directions and LEFT as the only swipe direction, so rows cannot be
            // reordered and only a left swipe reaches onSwiped.
            itemTouchHelper = ParticipantItemTouchHelper(0, ItemTouchHelper.LEFT, this@FollowingFragment)
            ItemTouchHelper(itemTouchHelper).attachToRecyclerView(participantList)
            participantList.adapter = participantAdapter

            // Initial follow refresh
            viewModel.viewModelScope.launch {
                // Launched in viewModelScope rather than a view scope, so the fetch keeps running
                // if the view is destroyed mid-request. It is started again each time the view is
                // recreated.
                viewModel.fetchFollowing()
            }

            // Register observers
            // ------------------

            viewModel.apply {
                // Observers bound to viewLifecycleOwner stop when the view is destroyed, so
                // recreating the view does not stack callbacks.
                selected.observeEvent(viewLifecycleOwner, FollowingObserver(this@FollowingFragment, 0))
                followedParticipants.observe(viewLifecycleOwner, FollowingObserver(this@FollowingFragment, 1))
                isEmpty.observeBoolean(viewLifecycleOwner, FollowingObserver(this@FollowingFragment, 2))
                isLoading.observeBoolean(viewLifecycleOwner, FollowingObserver(this@FollowingFragment, 3))
                banner.observe(viewLifecycleOwner, FollowingObserver(this@FollowingFragment, 4))
                follow.observe(viewLifecycleOwner, FollowingObserver(this@FollowingFragment, 5))
            }
        }
    }

    /**
     * Position indexes the adapter's items, and a row whose item is not a Participant is ignored.
     * ItemTouchHelper leaves a swiped row off screen until the adapter is told about it. The
     * notifyItemChanged call in the completion callback brings the row back once the toggle
     * finishes.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {
        // Only LEFT can arrive given the helper's setup, but the check keeps any other direction
        // from toggling a follow.
        if (direction == ItemTouchHelper.LEFT) {
            // Get the participant from the current item, if the item is a Participant
            participantAdapter?.items?.elementAt(position)?.let { it as? Participant }?.also { participant ->
                eventViewModel.toggleFollow(requireContext(), participant) {
                    // On complete, notify the adapter about the item
                    participantAdapter?.notifyItemChanged(position)
                }
            }
        }
    }
}
