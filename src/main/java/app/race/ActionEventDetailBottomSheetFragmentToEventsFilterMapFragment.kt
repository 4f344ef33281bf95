/*
 * Describes a navigation action that carries an optional filter preset and an event id, which
 * default to null and -1. It turns them into the argument bundle that the navigation component
 * passes to the filter map screen.
 */
package app.race

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import java.io.Serializable
import nu.veldezo.event_core.data.model.EventFilterPreset

data class ActionEventDetailBottomSheetFragmentToEventsFilterMapFragment(
  val filterPreset: EventFilterPreset? = null,
  val eventId: Long = -1L
) : NavDirections {
  override fun getActionId(): Int = R.id.action_eventDetailBottomSheetFragment_to_eventsFilterMapFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun getArguments(): Bundle {
      val result = Bundle()
      // The preset is stored as Parcelable when its class implements that interface, otherwise as
      // Serializable. If it is neither, no "filterPreset" key is written at all.
      if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
        result.putParcelable("filterPreset", this.filterPreset as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
        result.putSerializable("filterPreset", this.filterPreset as Serializable?)
      }
      result.putLong("eventId", this.eventId)
      return result
    }
}
