/*
 * Shows the distance from a new device location to one point of interest in the tracking map's
 * bottom sheet. The fragment, POI and context are fixed when the object is built. On each
 * emission, the Location is turned into a LatLng, which goes with the context to the POI's
 * distance formatter. The POI subtitle is added to the resulting text when it is non-empty.
 */
package event.tracking;

import android.content.Context;
import android.location.Location;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.FragmentTrackingMapBinding;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;


public final class PoiLocationObserver implements Observer {

    public final TrackingMapFragment fragment;
    public final Poi poi;
    public final Context context;

    @Override
    public final void onChanged(Object obj) {
        EventBaseFragment trackingMapFragment = this.fragment;
        Poi poi = this.poi;
        Context context = this.context;
        // The emitted value is cast straight to Location, so this observer may only be attached to
        // a stream of locations; any other type throws ClassCastException.
        Location location = (Location) obj;
        int i = TrackingMapFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
        Intrinsics.checkNotNullParameter(poi, "$poi");
        Intrinsics.checkNotNullParameter(context, "$it");
        ViewDataBinding viewDataBinding = trackingMapFragment.binding;
        // Throws if the fragment's binding is null, so an emission must not arrive while the
        // fragment has no view binding.
        Intrinsics.checkNotNull(viewDataBinding);
        TextView textView = ((FragmentTrackingMapBinding) viewDataBinding).bottomSheet.distanceText;
        Intrinsics.checkNotNullExpressionValue(location, "location");
        Intrinsics.checkNotNullParameter(location, "<this>");
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(latLng, "location");
        String text = poi.formatDistance(context, latLng);
        // The subtitle is joined only when non-empty. For example, a formatted distance X with
        // subtitle "Gate B" becomes "X, Gate B", while an empty subtitle leaves just "X".
        if (!(poi.getSubtitle().length() == 0)) {
            text = text + ", " + poi.getSubtitle();
        }
        textView.setText(text);
    }

    public PoiLocationObserver(TrackingMapFragment trackingMapFragment, Poi poi, Context context) {
        this.fragment = trackingMapFragment;
        this.poi = poi;
        this.context = context;
    }
}
