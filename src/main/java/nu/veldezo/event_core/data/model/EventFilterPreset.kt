package nu.veldezo.event_core.data.model

import java.io.Serializable

/** A filter the events filter map opens with: a date section of the overview, a sport or a country. */
sealed class EventFilterPreset : Serializable {
    object Today : EventFilterPreset()
    object Upcoming : EventFilterPreset()
    object Finished : EventFilterPreset()
    data class Sport(val sport: nu.veldezo.event_core.data.model.Sport) : EventFilterPreset()
    data class Country(val alpha2: String) : EventFilterPreset()
}
