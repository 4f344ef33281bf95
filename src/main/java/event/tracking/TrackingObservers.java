/*
 * Subscribes a TrackingObserver for the given case index to the LiveData, bound to the owner's
 * lifecycle, and returns the fragment's view model as a DismissHandler.
 */
package event.tracking;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import base.DismissHandler;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class TrackingObservers {
    public static DismissHandler observeLiveData(TrackingMapFragment trackingMapFragment, int i, LiveData liveData, LifecycleOwner lifecycleOwner) {
        liveData.observe(lifecycleOwner, new TrackingObserver(trackingMapFragment, i));
        return trackingMapFragment.getViewModel();
    }
}
