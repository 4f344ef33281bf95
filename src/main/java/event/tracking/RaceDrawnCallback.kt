package event.tracking

import ext.edit
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import preferences.PreferencesHolder

/** Drawing the race cleared the map: the participants' markers are placed again, and the race is the last viewed. */
class RaceDrawnCallback(private val fragment: TrackingMapFragment, private val race: Race) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.participantMarkers.clear()
        PreferencesHolder.defaultPreferences.edit { putLong("last_viewed_race", race.id) }
    }
}
