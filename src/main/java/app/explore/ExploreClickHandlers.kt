package app.explore

import app.navigation.ImageOverlayDirections
import app.navigation.ParticipantDirections
import app.navigation.TrackingDirections
import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType

/** The highlight opens the event's image overlay. */
class ExploreHighlightClickHandler(private val fragment: ExploreFragment) : (ExploreHeaderComponent) -> Unit {
    override fun invoke(header: ExploreHeaderComponent) =
        fragment.navController.navigateSafely(ImageOverlayDirections(ImageOverlayType.TIMELINE))
}

/** A race of the race card opens its live tracking. */
class ExploreFeaturedClickHandler(private val fragment: ExploreFragment) : (Race) -> Unit {
    override fun invoke(race: Race) = fragment.navController.navigateSafely(TrackingDirections(raceId = race.id))
}

/** A widget opens its shortcut's screen. */
class ExploreLiveClickHandler(private val fragment: ExploreFragment) : (ListShortcut) -> Unit {
    override fun invoke(shortcut: ListShortcut) {
        shortcut.directions?.let { fragment.navController.navigateSafely(it) }
    }
}

/** A featured article opens in the article sheet. */
class ExploreEventClickHandler(private val fragment: ExploreFragment) : (ListUpdate.Featured) -> Unit {
    override fun invoke(featured: ListUpdate.Featured) = fragment.navController.navigateSafely(ParticipantDirections(featured.id))
}
