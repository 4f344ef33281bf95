/*
 * Centers the tracking map's camera on a reported location at zoom 15, without animation. Nothing
 * happens while the fragment has no map.
 */
package event.tracking

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** Moves the camera to the user's location. */
class CurrentLocationCallback(private val fragment: TrackingMapFragment) : (Location) -> Unit {
    override fun invoke(location: Location) {
        fragment.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15F))
    }
}
