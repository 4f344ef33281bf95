/*
 * Builds the event's timeline screen: one list that concatenates a header adapter and an updates
 * adapter, plus a separate following strip. Clicks and LiveData changes go to small action objects
 * and to TimelineObserver instances that hold this fragment, each observer created with its own
 * integer. The adapters are created for each view and released in onDestroyView. The eventSelected
 * observer added in onCreate stays for the fragment's whole life.
 */
package nu.veldezo.event_core.feature.timeline

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import app.databinding.FragmentTimelineBinding
import app.dispatch.CallbackDispatcher
import app.event.EventHolder
import app.map.FlagHolder
import app.observers.ScrollToTopListener
import app.timeline.FollowingAdapter
import app.timeline.LoadNextPageAction
import app.timeline.NavigateToFindParticipantsAction
import app.timeline.NavigateToProfileAction
import app.timeline.NavigateToSettingsAction
import app.timeline.SpacingItemDecoration
import app.timeline.TimelineHeaderButtonClickHandler
import app.timeline.TimelineItemClickHandler
import app.timeline.TimelineObserver
import app.timeline.TimelineParticipantStartedHandler
import app.timeline.TimelineUpdateClickHandler
import app.timeline.TimelineViewModel
import app.timeline.UpdatesAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import config.EventTypeChecker
import kotlinx.coroutines.sync.Mutex
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.android.ext.android.inject
import timeline.TimelineHeaderAdapter

/**
 * The event's home feed: header components, shortcuts, updates and the following strip.
 */
class TimelineFragment : EventBaseFragment<TimelineViewModel, FragmentTimelineBinding>(
    R.layout.fragment_timeline,
    TimelineViewModel::class
) {

    @JvmField
    val eventTypeChecker: Lazy<EventTypeChecker> = inject()

    /**
     * Keeps submissions to the following strip from overlapping.
     */
    val setupMutex = Mutex()

    /**
     * Created in each onViewCreated and set to null in onDestroyView, so it is null while no view
     * exists.
     */
    var listAdapter: FollowingAdapter? = null

    @JvmField
    var headerAdapter: TimelineHeaderAdapter? = null

    @JvmField
    var updatesAdapter: UpdatesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed for the fragment's whole life: the first view of an event opens its image
        // overlay once, not again when the timeline's view comes back.
        viewModel.eventSelected.observe(this, TimelineObserver(this, 1))
    }

    /**
     * Detaches the adapters and scroll listener from the old views and drops this fragment's
     * adapter references, so neither outlives the view.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        binding.recyclerView.setOnScrollChangeListener(null)
        binding.followingList.adapter = null
        headerAdapter = null
        updatesAdapter = null
        listAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Uses a selected event's primaryColor string, and otherwise the app's primary colour;
            // Color.parseColor throws on text it cannot parse.
            refreshLayout.setColorSchemeColors(
                EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
            )
            findParticipantsButton.setOnClickListener { NavigateToFindParticipantsAction(this@TimelineFragment)() }
            settingsButton.setOnClickListener { NavigateToSettingsAction(this@TimelineFragment)() }
            // These buttons call onChanged(true) on a new TimelineObserver directly, reusing the
            // observer's handling for that integer.
            favoritesButton.setOnClickListener { TimelineObserver(this@TimelineFragment, 4).onChanged(true) }
            notificationsButton.setOnClickListener { TimelineObserver(this@TimelineFragment, 5).onChanged(true) }
            scrollToTopButton.setOnClickListener { TimelineObserver(this@TimelineFragment, 6).onChanged(true) }

            listAdapter = FollowingAdapter(
                TimelineItemClickHandler(this@TimelineFragment),
                NavigateToProfileAction(this@TimelineFragment),
                NavigateToFindParticipantsAction(this@TimelineFragment),
            )
            followingList.adapter = listAdapter

            headerAdapter = TimelineHeaderAdapter(TimelineHeaderButtonClickHandler(this@TimelineFragment))
            updatesAdapter = UpdatesAdapter(
                TimelineUpdateClickHandler(this@TimelineFragment),
                TimelineParticipantStartedHandler(this@TimelineFragment),
                LoadNextPageAction(this@TimelineFragment),
            )
            // ConcatAdapter shows all header items first, then the updates, in one scrolling list.
            recyclerView.adapter = ConcatAdapter(headerAdapter, updatesAdapter)
            recyclerView.addItemDecoration(SpacingItemDecoration(recyclerView))
            recyclerView.setOnScrollChangeListener(ScrollToTopListener(this@TimelineFragment))
        }

        binding.refreshLayout.setOnRefreshListener(CallbackDispatcher(this))

        // Back leaves the event for the events list or the overview.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Added with viewLifecycleOwner, so the dispatcher drops this back handler when the
            // view is destroyed.
            TimelineObserver(this@TimelineFragment, 3).onChanged(true)
        }

        // Observed with viewLifecycleOwner, so delivery from the shared FlagHolder stops when the
        // view goes.
        FlagHolder.flag.observe(viewLifecycleOwner, TimelineObserver(this, 0))

        viewModel.apply {
            // Registered again for each new view; LiveData delivers each current value to the new
            // observers at once.
            refreshing.observe(viewLifecycleOwner, TimelineObserver(this@TimelineFragment, 2))
            state.observe(viewLifecycleOwner, TimelineObserver(this@TimelineFragment, 7))
            timeline.observe(viewLifecycleOwner, TimelineObserver(this@TimelineFragment, 8))
        }
    }

    companion object {
        const val NO_INDEX = -1

        /**
         * Returns the view model of the given fragment to callers that hold only the fragment.
         */
        fun viewModelOf(fragment: TimelineFragment) = fragment.viewModel
    }
}
