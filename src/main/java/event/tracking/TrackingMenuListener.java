/*
 * Handles three kinds of callback for the tracking map fragment: bottom navigation selections, the
 * result of a multi-permission request, and the map listener slot that TrackingObserver fills. The
 * close item pops the back stack. The race select and race info items each log an analytics event,
 * then navigate with the selected race's id. Race info also clears the fragment's selected race
 * id, removes its POI marker and hides the bottom sheet. The permission result turns on the map's
 * my-location layer only when nothing was denied.
 */
package event.tracking;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import app.analytics.AnalyticsRequest;
import androidx.navigation.NavController;

import app.analytics.AnalyticsEvent;
import app.navigation.CommonExtensionsKt;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import map.MapController;
import map.MapMarker;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class TrackingMenuListener implements ActivityResultCallback<Map<String, Boolean>>, BottomNavigationView.OnNavigationItemSelectedListener, MapController.MapListener {

    /**
     * The fragment whose nav controller, view model, map, marker and bottom sheet this listener
     * reads and changes.
     */
    public final TrackingMapFragment fragment;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        TrackingMapFragment fragment = this.fragment;
        int i = TrackingMapFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.close) {
            fragment.getNavController().popBackStack();
        } else {
            // Id sent to the destination when no race is currently selected; each race branch
            // overwrites it with the selected race's id if there is one.
            long j = -1L;
            if (itemId == R.id.race_select) {
                fragment.getViewModel().getAnalytics().tracker.track(new AnalyticsRequest("live_tracking_click_select_race", new AnalyticsEvent.EventIdEvent(), null, 4));
                NavController navController = fragment.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController, "navController");
                Race currentRace = fragment.getViewModel().selectedRace.getValue();
                if (currentRace != null) {
                    j = currentRace.getId();
                }
                CommonExtensionsKt.navigateSafely(navController, new SelectRaceDirections(j));
            } else if (itemId == R.id.race_detail) {
                fragment.getViewModel().getAnalytics().tracker.track(new AnalyticsRequest("live_tracking_click_race_info", new AnalyticsEvent.EventIdEvent(), null, 4));
                NavController navController2 = fragment.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController2, "navController");
                Race currentRace2 = fragment.getViewModel().selectedRace.getValue();
                if (currentRace2 != null) {
                    j = currentRace2.getId();
                }
                CommonExtensionsKt.navigateSafely(navController2, new JalnoRexDirections(j));
                // After leaving for race info, the fragment's POI state is reset: its selected
                // race id is set to null, and its marker and bottom sheet are dropped if they
                // exist.
                fragment.selectedRaceId = null;
                MapMarker mapMarker = fragment.poiMarker;
                if (mapMarker != null) {
                    mapMarker.remove();
                }
                BottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    // 5 is BottomSheetBehavior.STATE_HIDDEN, so the sheet is hidden rather than
                    // collapsed.
                    bottomSheetBehavior.setState(5);
                }
            }
        }
        // True is returned for every item, including ids that match no branch, which tells
        // BottomNavigationView to show the item as selected.
        return true;
    }

    /**
     * The int argument is not stored; TrackingObserver passes 2 here.
     */
    public TrackingMenuListener(TrackingMapFragment trackingMapFragment, int i) {
        this.fragment = trackingMapFragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        TrackingMapFragment trackingMapFragment = this.fragment;
        Map<String, Boolean> map = result;
        int i = TrackingMapFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
        // My-location is enabled only when every requested permission came back true. For example,
        // {fine: true, coarse: false} leaves it off. An empty result map contains no false, so it
        // turns it on.
        if (!map.containsValue(Boolean.FALSE)) {
            MapController mapController = trackingMapFragment.googleMap;
            // googleMap is null until the map exists; in that case the grant is simply not
            // applied.
            if (mapController != null) {
                mapController.setMyLocationEnabled(true);
            }
        }
    }
}
