package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest

/**
 * One process-wide source of location updates; only the most recently started callback is
 * remembered for stopping.
 */
object LocationUpdates {

    private var locationCallback: LocationCallback? = null

    // Location live data
    private val lastLocation = MutableLiveData<Location>()
    /**
     * Read-only view; both the last known location and live updates are posted to it from any
     * thread.
     */
    val location: LiveData<Location> = lastLocation

    /**
     * Gets the last location and passes it to the listener
     */
    @SuppressLint("MissingPermission")
    fun fetchLastLocation(context: Context, listener: (Location) -> Unit) {
        // Without permission nothing is requested and the listener never runs.
        if (hasLocationPermission(context)) {
            FusedLocationProviderClient(context).lastLocation
                .addOnSuccessListener { location: Location? ->
                    // The last location is null when none is known yet
                    if (location != null) {
                        listener(location)
                    }
                }
        }
    }

    /**
     * Check if we have location permissions
     */
    fun hasLocationPermission(context: Context): Boolean {
        // If we have Gps access, we can enable location services
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Stop the location updates
     */
    fun stopLocationUpdates(context: Context) {
        // Copied to a local so the null check holds; calling stop again does nothing until updates
        // start anew.
        val callback = locationCallback
        if (callback != null) {
            FusedLocationProviderClient(context).removeLocationUpdates(callback)
            locationCallback = null
        }
    }

    /**
     * Start the location updates
     *
     * @param updatesIntervalInMilliseconds the desired interval for active updates
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(
        context: Context,
        updatesIntervalInMilliseconds: Long
    ) {
        // Without fine or coarse permission no updates start and location keeps its previous
        // value.
        if (hasLocationPermission(context)) {
            // Post the last known location first
            fetchLastLocation(context, listener = { location ->
                lastLocation.postValue(location)
            })

            stopLocationUpdates(context)
            val fusedClient = FusedLocationProviderClient(context)

            val locationCallback = LocationCallbackAdapter { location ->
                lastLocation.postValue(location)
            }
            // The fastest interval is half the requested one: 10000 ms allows updates as often as
            // every 5000 ms.
            val locationRequest = LocationRequest.create()
                .setInterval(updatesIntervalInMilliseconds)
                .setFastestInterval(updatesIntervalInMilliseconds / 2)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

            // Request location updates
            fusedClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )

            // Kept so stopLocationUpdates can remove this callback; updates arrive on the main
            // looper.
            this.locationCallback = locationCallback
        }
    }
}
