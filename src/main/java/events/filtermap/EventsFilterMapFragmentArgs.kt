/*
 * Rebuilds the map screen's navigation arguments from a Bundle. Each of the two keys is read only
 * when it is present, and an absent key falls back to the same default as the constructor, so a
 * bundle with neither key gives a null preset and an event id of -1.
 */
package events.filtermap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import nu.veldezo.event_core.data.model.EventFilterPreset
import java.io.Serializable

data class EventsFilterMapFragmentArgs(
  val filterPreset: EventFilterPreset? = null,
  val eventId: Long = -1L
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventsFilterMapFragmentArgs {
      // The class loader is set before reading so that a parcelled preset can be resolved.
      bundle.setClassLoader(EventsFilterMapFragmentArgs::class.java.getClassLoader())
      val __filterPreset : EventFilterPreset?
      if (bundle.containsKey("filterPreset")) {
        if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
          __filterPreset = bundle.get("filterPreset") as EventFilterPreset?
        } else {
          throw UnsupportedOperationException(EventFilterPreset::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __filterPreset = null
      }
      val __eventId : Long
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getLong("eventId")
      } else {
        __eventId = -1L
      }
      return EventsFilterMapFragmentArgs(__filterPreset, __eventId)
    }
  }
}
