/*
 * Handles a click on a timeline header component. Only Button components are acted on: an
 * analytics event chosen by the button's action is tracked first, then navigation follows. A
 * button whose action has directions is navigated to through navigateSafely. Otherwise, including
 * when the action is null, the button's URL is opened from the fragment.
 */
package app.timeline

import app.analytics.AnalyticsRequest
import app.analytics.AnalyticsEvent
import app.browser.UrlOpener
import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.ButtonAction
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Click callback for the timeline header buttons.
 *
 * Handles clicks on header buttons (selfie, live tracking, ranking, registration):
 * tracks the click, then follows the button's directions or opens its URL.
 */
class TimelineHeaderButtonClickHandler(private val timelineFragment: TimelineFragment) : Function1<Any, Unit> {

    override fun invoke(item: Any) {
        // The cast throws for any item that is not a TimelineHeaderComponent, and non-button
        // components do nothing.
        val component = item as TimelineHeaderComponent
        if (component is TimelineHeaderComponent.Button) {
            val btn = component as TimelineHeaderComponent.Button
            val action = btn.action
            // Live tracking hands its tracking to the view model; unlisted actions and a null
            // action record no event.
            when (action) {
                ButtonAction.SELFIE -> {
                    TimelineFragment.viewModelOf(timelineFragment).analytics.tracker.track(
                        AnalyticsRequest("timeline_click_selfie", AnalyticsEvent.EventIdEvent())
                    )
                }
                ButtonAction.LIVE_TRACKING -> {
                    val tlVm = TimelineFragment.viewModelOf(timelineFragment)
                    tlVm.trackLiveTrackingClick()
                }
                ButtonAction.RANKING -> {
                    TimelineFragment.viewModelOf(timelineFragment).analytics.tracker.track(
                        AnalyticsRequest("timeline_click_rankings", AnalyticsEvent.EventIdEvent())
                    )
                }
                ButtonAction.REGISTRATION -> {
                    TimelineFragment.viewModelOf(timelineFragment).analytics.tracker.track(
                        AnalyticsRequest("timeline_click_registration", AnalyticsEvent.EventIdEvent())
                    )
                }
                else -> {}
            }
            // This runs after tracking for every button, so actions with no tracked event still
            // navigate or open their URL.
            val ad = action?.directions
            if (ad != null) {
                val navController = timelineFragment.navController
                navController.navigateSafely(ad)
            } else {
                UrlOpener.open(timelineFragment, btn.url)
            }
        }
    }
}
