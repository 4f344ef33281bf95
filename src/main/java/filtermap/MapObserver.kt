/*
 * Applies the filter map fragment's live data changes, where kind chooses how value is cast and
 * where it goes: markers, the bottom sheet, or the list adapter. It reads the fragment's binding
 * on every change, so the binding must exist whenever a change is delivered.
 */
package filtermap

import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import events.filtermap.EventsFilterMapViewModel
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/**
 * kind 0 and 1 raise the chosen event's marker, 2 shows loading, 3 draws the events as markers and
 * lists them, 4 shows the result count.
 */
class MapObserver(private val fragment: EventsFilterMapFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val sheet = fragment.binding.sheet
        when (kind) {
            // A null event changes nothing. Otherwise, the old selected marker is redrawn
            // unselected, and the marker whose tag id matches is redrawn selected.
            0, 1 -> (value as Event?)?.let { event ->
                fragment.selectedMarker?.let { (marker, selected) -> fragment.addEventMarker(marker, selected, false) }
                fragment.googleMap?.markers?.firstOrNull { (it.tag as Event?)?.id == event.id }
                    ?.let { fragment.addEventMarker(it, event, true) }
            }
            2 -> if (value == true) sheet.resultCount.setText(R.string.events_filter_loading)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val events = value as List<Event>
                // The selection is dropped because clear removes every marker, including the
                // selected one.
                fragment.selectedMarker = null
                fragment.googleMap?.let { map ->
                    map.clear()
                    for (event in events) {
                        // An event without a latitude or longitude gets no marker but is still
                        // passed to the list.
                        val latitude = event.latitude ?: continue
                        val longitude = event.longitude ?: continue
                        map.addMarker(MarkerOptions().position(LatLng(latitude, longitude)))
                            ?.let { fragment.addEventMarker(it, event, false) }
                    }
                }
                val viewModel = fragment.viewModel as EventsFilterMapViewModel
                // The boolean tells the adapter whether another page exists, based on a non-null
                // next link.
                fragment.filterAdapter?.submitList(events, viewModel.pagination?.links?.next != null)
            }
            else -> sheet.resultCount.text =
                fragment.resources.getQuantityString(R.plurals.general_events_amount, value as Int, value)
        }
    }
}
