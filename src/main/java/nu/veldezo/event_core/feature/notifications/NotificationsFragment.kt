/*
 * Lists notifications with pull-to-refresh and paging. Tapping a notification opens the screen
 * that matches its kind. The adapter is built with the fragment and attached to the recycler in
 * onViewCreated. The view model's notifications, refreshing and errors LiveData drive the list
 * contents, the refresh spinner and the error display.
 */
package nu.veldezo.event_core.feature.notifications

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsRequest
import app.analytics.AnalyticsEvent
import app.navigation.ParticipantDirections
import app.navigation.TrackingDirections
import app.navigation.navigateSafely
import app.databinding.FragmentNotificationsBinding
import util.getColorFromAttr
import feature.notifications.NotificationsAdapter
import feature.notifications.NotificationsScrollListener
import notifications.NotificationsViewModel
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.base.EventBaseFragment
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

class NotificationsFragment :
    EventBaseFragment<NotificationsViewModel, FragmentNotificationsBinding>(
        R.layout.fragment_notifications,
        NotificationsViewModel::class
    ) {

    /**
     * Built once per fragment instance, so the same adapter is attached again each time the view
     * is recreated.
     */
    private val adapter = NotificationsAdapter(
        onNotificationClicked = {
            when (it) {
                is Notification.ParticipantPassed -> {
                    // Passed and started notifications both open tracking with the participant's
                    // id and race id. Finished notifications use the participant's own destination
                    // instead.
                    it.participant.let { p -> navController.navigateSafely(TrackingDirections(p.id, p.race_id)) }
                }
                is Notification.ParticipantStarted -> {
                    it.participant.let { p -> navController.navigateSafely(TrackingDirections(p.id, p.race_id)) }
                }
                is Notification.ParticipantFinished -> {
                    navController.navigateSafely(it.participant.destination)
                }
                is Notification.Article -> {
                    navController.navigateSafely(
                        ParticipantDirections(it.articleId)
                    )
                }
                is Notification.OfficialResults -> {
                    // Uses plain navigate with an action id, not navigateSafely.
                    navController.navigate(R.id.action_notificationsFragment_to_ranking_list)
                }
            }
        },
        onSettingsClicked = {
            navController.navigate(R.id.action_notificationsFragment_to_settingsFragment)
        },
        loadNextPage = {
            viewModel.pagination?.links?.next?.let {
                // If pagination, its links or the next link is null, no page is requested.
                viewModel.loadNextPage(it)
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so coming back to this screen from the back stack records
        // the view again.
        viewModel.analytics.tracker.track(AnalyticsRequest("notifications_view", AnalyticsEvent.EventIdEvent()))

        binding.swipeRefresh.apply {
            setColorSchemeColors(
                getColorFromAttr(R.attr.colorPrimary),
                getColorFromAttr(R.attr.colorAccent)
            )

            setOnRefreshListener {
                // This only starts the reload; the spinner is switched off by the refreshing
                // observer below.
                viewModel.refreshNotifications()
            }
        }

        binding.recycler.apply {
            addOnScrollListener(NotificationsScrollListener(this@NotificationsFragment))
            // The qualified this is needed because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@NotificationsFragment.adapter
        }

        viewModel.notifications.observe(viewLifecycleOwner) {
            // Replaces the list with the data of each emitted notifications response.
            adapter.submitList(it.data)
        }

        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }

        viewModel.errors.observe(viewLifecycleOwner) {
            showError(it)
        }
    }
}
