/*
 * Shows a pull-to-refresh, paged list of events whose contents and spinner state come from the
 * view model's LiveData. Taps on a row go to selectEvent, and reaching the end of the list asks
 * for the next page.
 */
package nu.veldezo.event_core.feature.events_list

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsRequest
import base.BaseViewModelActivity
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.ActivityEventsListBinding as EventsListBinding
import app.eventlist.EventAdapter
import app.eventlist.EventsListViewModel
import util.getColorFromAttr

internal class EventsListActivity :
    BaseViewModelActivity<EventsListViewModel, EventsListBinding>(
        R.layout.activity_events_list,
        EventsListViewModel::class
    ) {

    private lateinit var eventsAdapter: EventAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the bounce animation is used for the transition into
        // this activity.
        overridePendingTransition(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)

        super.onCreate(savedInstanceState)

        // Analytics
        viewModel.analytics.tracker.track(AnalyticsRequest("event_overview_view", AnalyticsEvent.EmptyEvent.EMPTY))

        binding.swipeRefresh.apply {
            setColorSchemeColors(
                getColorFromAttr(R.attr.colorPrimary)
            )
            setOnRefreshListener { viewModel.refresh() }
        }

        // Arguments are positional: the first lambda forwards a tapped event to selectEvent, and
        // the last one requests the next page; false and null are passed as they stand.
        eventsAdapter = EventAdapter(
            false,
            { event -> viewModel.selectEvent(event) },
            null,
            { viewModel.loadNextPage() }
        )

        binding.recyclerView.adapter = eventsAdapter

        viewModel.apply {
            // The spinner follows the view model's loading state, so it also shows during page
            // loads, not only after a pull.
            loading.observe(this@EventsListActivity) { binding.swipeRefresh.isRefreshing = it }
            events.observe(this@EventsListActivity) { eventsAdapter.submitList(it) }
        }
    }
}
