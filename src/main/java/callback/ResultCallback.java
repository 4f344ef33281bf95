package callback;

import android.location.Location;

/**
 * Receives a location once one is known.
 */
public interface ResultCallback {
    void onResult(Location location);
}
