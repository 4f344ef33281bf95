package location

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Custom LocationCallback to obtain the last location
 *
 * @param listener will receive the updated location
 */
class LocationCallbackAdapter(
    private val listener: (Location) -> Unit
) : LocationCallback() {

    /**
     * Only the newest location of a batch is passed on; a null or empty result delivers nothing.
     */
    override fun onLocationResult(result: LocationResult) {
        val location =
            result?.locations?.let { if (it.isEmpty()) null else it[it.size - 1] } ?: return

        listener(location)
    }
}
