/*
 * Directions for the global action to the events filter map. They pass an optional filter preset
 * and an event id, which defaults to -1 when none is given.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import java.io.Serializable
import nu.veldezo.event_core.data.model.EventFilterPreset

data class EventsFilterMapDirections(
    val filterPreset: EventFilterPreset? = null,
    val eventId: Long = -1
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_eventsFilterMapFragment
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type checks pick putParcelable or putSerializable by how EventFilterPreset is
        // declared. If it is neither, the preset is left out and only eventId is written.
        if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
            // A null preset is stored as a null value under "filterPreset".
            result.putParcelable("filterPreset", this.filterPreset as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
            result.putSerializable("filterPreset", this.filterPreset as Serializable?)
        }
        result.putLong("eventId", this.eventId)
        return result
    }

    override fun toString(): String =
        "ActionGlobalEventsFilterMapFragment(filterPreset=$filterPreset, eventId=$eventId)"
}
