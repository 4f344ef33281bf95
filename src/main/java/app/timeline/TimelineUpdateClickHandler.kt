/*
 * Dispatches a click on a timeline list item by its runtime type, checked in a fixed order: update
 * headers, shortcuts, featured and general updates, participant started and finished updates,
 * selfie updates, then sponsors. Each branch records an analytics event through the timeline view
 * model and then navigates with navigateSafely. The exception is sponsors, which open their URL
 * from the fragment. Items of any other type are ignored.
 */
package app.timeline

import app.analytics.AnalyticsRequest
import app.analytics.AnalyticsEvent
import app.browser.UrlOpener
import app.navigation.ParticipantDirections
import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

/**
 * Click callback for the timeline list.
 *
 * Handles many types of clicks on list items: update headers, shortcuts, featured updates,
 * general updates, participant started/finished, selfie, and sponsors.
 */
class TimelineUpdateClickHandler(private val timelineFragment: TimelineFragment) : Function1<Any, Unit> {

    override fun invoke(item: Any) {
        // The casts in each branch repeat the type check just made, so they cannot fail.
        if (item is UpdateHeaderType) {
            val headerType = item as UpdateHeaderType
            when (headerType) {
                // Only the info and partners headers are tracked; other header types go straight
                // to the directions check.
                UpdateHeaderType.INFO -> {
                    TimelineFragment.viewModelOf(timelineFragment).analytics.tracker.track(
                        AnalyticsRequest("timeline_click_shortcuts_see_all", AnalyticsEvent.EventIdEvent())
                    )
                }
                UpdateHeaderType.PARTNERS -> {
                    TimelineFragment.viewModelOf(timelineFragment).analytics.tracker.track(
                        AnalyticsRequest("timeline_click_partners_see_all", AnalyticsEvent.EventIdEvent())
                    )
                }
                else -> {}
            }
            // A header type without directions is not navigated, though any tracking above has
            // already happened.
            val headerDirections = headerType.directions
            if (headerDirections != null) {
                val navController = timelineFragment.navController
                navController.navigateSafely(headerDirections)
            }
        } else if (item is ListShortcut) {
            val shortcut = item as ListShortcut
            val type = shortcut.type
            val shortcutDirections = shortcut.directions
            // A shortcut without directions is ignored entirely: no event is tracked and nothing
            // opens.
            if (shortcutDirections != null) {
                // Types are matched by exact string, so any other type, including a differently
                // cased one, navigates without tracking.
                when (type) {
                    "selfie" -> {
                        // Shortcut tracking reaches the view model through a cast of the
                        // fragment's viewModel property, which throws if that property is not a
                        // TimelineViewModel.
                        val selfieVm = timelineFragment.viewModel as TimelineViewModel
                        selfieVm.analytics.tracker.track(
                            AnalyticsRequest("timeline_click_shortcut_selfie", AnalyticsEvent.EventIdEvent())
                        )
                    }
                    "contact" -> {
                        val contactVm = timelineFragment.viewModel as TimelineViewModel
                        contactVm.analytics.tracker.track(
                            AnalyticsRequest("timeline_click_shortcut_contact", AnalyticsEvent.EventIdEvent())
                        )
                    }
                    "program" -> {
                        val programVm = timelineFragment.viewModel as TimelineViewModel
                        programVm.analytics.tracker.track(
                            AnalyticsRequest("timeline_click_shortcut_program", AnalyticsEvent.EventIdEvent())
                        )
                    }
                    "custom" -> {
                        val customVm = timelineFragment.viewModel as TimelineViewModel
                        // Only custom shortcuts send their id with the event, through
                        // ShortcutEvent.
                        val shortcutId = shortcut.id
                        customVm.analytics.tracker.track(
                            AnalyticsRequest("timeline_click_shortcut_custom", AnalyticsEvent.ShortcutEvent(shortcutId))
                        )
                    }
                }
                val navController2 = timelineFragment.navController
                navController2.navigateSafely(shortcutDirections)
            }
        } else if (item is ListUpdate.Featured) {
            // Featured and general updates are handled alike: the click is tracked by id through
            // trackEventClick, and the same id builds ParticipantDirections.
            val t1 = TimelineFragment.viewModelOf(timelineFragment)
            t1.trackEventClick((item as ListUpdate.Featured).id)
            val navController3 = timelineFragment.navController
            val featuredId = (item as ListUpdate.Featured).id
            navController3.navigateSafely(ParticipantDirections(featuredId))
        } else if (item is ListUpdate.General) {
            val t1 = TimelineFragment.viewModelOf(timelineFragment)
            t1.trackEventClick((item as ListUpdate.General).id)
            val navController4 = timelineFragment.navController
            val generalId = (item as ListUpdate.General).id
            navController4.navigateSafely(ParticipantDirections(generalId))
        } else if (item is ListUpdate.ParticipantStarted) {
            val t1 = TimelineFragment.viewModelOf(timelineFragment)
            // Participant started and finished updates track the participant's id rather than an
            // update id, and navigate to the participant's own destination.
            val participantId = (item as ListUpdate.ParticipantStarted).participant.id
            t1.analytics.tracker.track(
                AnalyticsRequest("timeline_click_participant_update_started", AnalyticsEvent.ParticipantEvent2(participantId))
            )
            val navController5 = timelineFragment.navController
            navController5.navigateSafely((item as ListUpdate.ParticipantStarted).participant.destination)
        } else if (item is ListUpdate.ParticipantFinished) {
            val t1 = TimelineFragment.viewModelOf(timelineFragment)
            val participantId = (item as ListUpdate.ParticipantFinished).participant.id
            t1.analytics.tracker.track(
                AnalyticsRequest("timeline_click_participant_update_finished", AnalyticsEvent.ParticipantEvent2(participantId))
            )
            val navController6 = timelineFragment.navController
            navController6.navigateSafely((item as ListUpdate.ParticipantFinished).participant.destination)
        } else if (item is ListUpdate.Selfie) {
            val t1 = TimelineFragment.viewModelOf(timelineFragment)
            // The selfie update id is tracked and also passed, with the image URL, as the selfieId
            // argument of SelfieActionDirections.
            val updateId = (item as ListUpdate.Selfie).id
            t1.analytics.tracker.track(AnalyticsRequest("timeline_click_selfie_update", AnalyticsEvent.UpdateEvent(updateId)))
            val navController7 = timelineFragment.navController
            val selfieUrl = (item as ListUpdate.Selfie).imageUrl
            val updateId2 = (item as ListUpdate.Selfie).id
            val selfieDirections = SelfieActionDirections(selfieUrl, updateId2)
            navController7.navigateSafely(selfieDirections)
        } else if (item is Sponsor) {
            val t1 = TimelineFragment.viewModelOf(timelineFragment)
            val sponsorId = (item as Sponsor).id
            // The sponsor event is recorded before the sponsor's URL is handed to UrlOpener.
            t1.analytics.tracker.track(AnalyticsRequest("timeline_click_sponsor", AnalyticsEvent.SponsorEvent(sponsorId)))
            val sponsorUrl = (item as Sponsor).url
            UrlOpener.open(timelineFragment, sponsorUrl)
        }
    }
}
