/*
 * Serves many of the tracking map fragment's LiveData streams from one class, with caseIndex,
 * fixed at construction, picking the branch each emission runs. Each branch casts the value to the
 * type its stream carries, so pairing an index with the wrong stream throws ClassCastException.
 * The branches cover navigation (image overlay, favorites, back, participant details),
 * lifecycle-scoped jobs for race updates and id changes, the map listener, showing POIs and
 * choosing the first race to show. They also refresh the participant list through DiffUtil, set
 * the find-participants button's visibility and draw a race on the map. Any index other than 0 to
 * 11 runs the default branch, which expects a Pair of Race and List.
 */
package event.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.FragmentTrackingMapBinding;
import app.map.MarkerFactory;
import app.navigation.CommonExtensionsKt;
import app.navigation.ImageOverlayDirections;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import location.LocationUpdates;
import map.MapController;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import preferences.PreferencesHolder;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwnerKt;

public final class TrackingObserver implements Observer {

    /**
     * Branch selector: cases 0 to 11 are handled by name, and any other value falls to the default
     * branch.
     */
    public final int caseIndex;
    public final TrackingMapFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (caseIndex) {
            // Default branch. The update job starts only when both the race and the list are
            // non-null. launchWhenStarted runs it in the fragment's lifecycle scope only while the
            // fragment is at least STARTED. googleMap is passed as it stands, so it may be null.
            default:
                TrackingMapFragment trackingMapFragment = this.fragment;
                Pair pair = (Pair) obj;
                int i = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Race race = (Race) pair.getFirst();
                List list = (List) pair.getSecond();
                if (race != null && list != null) {
                    LifecycleOwnerKt.getLifecycleScope(trackingMapFragment).launchWhenStarted(new UpdatesAdapter(trackingMapFragment, trackingMapFragment.googleMap, race, list, null));
                    return;
                }
                return;
            // Case 0 ignores the Boolean's value, so any emission, even false, opens the image
            // overlay of type TRACKING.
            case 0:
                EventBaseFragment trackingMapFragment0 = this.fragment;
                Boolean bool0 = (Boolean) obj;
                int i0 = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment0, "this$0");
                NavController navController0 = trackingMapFragment0.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController0, "navController");
                ImageOverlayType type = ImageOverlayType.TRACKING;
                Intrinsics.checkNotNullParameter(type, "type");
                CommonExtensionsKt.navigateSafely(navController0, new ImageOverlayDirections(type));
                return;
            // Case 1 passes the Long, possibly null, unchanged to IdChangedJob, which runs in the
            // lifecycle scope like the default branch.
            case 1:
                TrackingMapFragment trackingMapFragment2 = this.fragment;
                Long l = (Long) obj;
                int i2 = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment2, "this$0");
                LifecycleOwnerKt.getLifecycleScope(trackingMapFragment2).launchWhenStarted(new IdChangedJob(trackingMapFragment2, l, null));
                return;
            case 2:
                TrackingMapFragment trackingMapFragment3 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i3 = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment3, "this$0");
                // Case 2 is a three-way check. True installs a TrackingMenuListener as the map
                // listener, false removes it, and null does nothing. Without a map, nothing
                // happens either way.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    MapController mapController = trackingMapFragment3.googleMap;
                    if (mapController != null) {
                        mapController.setMapListener(new TrackingMenuListener(trackingMapFragment3, 2));
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    MapController mapController2 = trackingMapFragment3.googleMap;
                    if (mapController2 != null) {
                        mapController2.setMapListener(null);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 3:
                TrackingMapFragment trackingMapFragment4 = this.fragment;
                Poi poi = (Poi) obj;
                int i4 = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment4, "this$0");
                // Case 3 shows a POI only when one is emitted; null emissions are ignored.
                if (poi != null) {
                    trackingMapFragment4.showPoi(poi);
                    return;
                }
                return;
            // Case 4 pops the back stack on every emission, whatever the Boolean holds.
            case 4:
                EventBaseFragment trackingMapFragment5 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i5 = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment5, "this$0");
                trackingMapFragment5.getNavController().popBackStack();
                return;
            // Case 5 likewise ignores the value and navigates to the favorites screen on any
            // emission.
            case 5:
                EventBaseFragment trackingMapFragment6 = this.fragment;
                Boolean bool3 = (Boolean) obj;
                int i6 = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment6, "this$0");
                NavController navController = trackingMapFragment6.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController, "navController");
                CommonExtensionsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.action_tracking_map_to_favoritesFragment));
                return;
            // Case 6 asks for the last known location on any emission; the result goes to
            // CurrentLocationCallback, which holds the fragment.
            case 6:
                TrackingMapFragment trackingMapFragment7 = this.fragment;
                Boolean bool4 = (Boolean) obj;
                int i7 = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment7, "this$0");
                LocationUpdates.INSTANCE.fetchLastLocation(trackingMapFragment7.requireContext(), new CurrentLocationCallback(trackingMapFragment7));
                return;
            case 7:
                EventBaseFragment trackingMapFragment8 = this.fragment;
                List list2 = (List) obj;
                int i8 = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment8, "this$0");
                TrackingViewModel trackingViewModel = (TrackingViewModel) trackingMapFragment8.getViewModel();
                SharedPreferences sharedPreferences = PreferencesHolder.defaultPreferences;
                // defaultPreferences must be set before this branch runs, or an
                // UninitializedPropertyAccessException is thrown.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                    throw null;
                }
                // Prefer the last viewed race, then the selected one, then the first in the list
                Long lastViewedRaceId = sharedPreferences.getLong("last_viewed_race", -1L);
                // A stored -1 means no last viewed race and is turned into null so the fallbacks
                // apply. Example: with -1 stored, no selected race and races [42, 7], selectRace
                // gets 42. With an empty list, it gets -1.
                if (lastViewedRaceId == -1) {
                    lastViewedRaceId = null;
                }
                Long l2 = lastViewedRaceId;
                if (l2 == null) {
                    Race currentRace = ((TrackingViewModel) trackingMapFragment8.getViewModel()).selectedRace.getValue();
                    l2 = currentRace != null ? Long.valueOf(currentRace.getId()) : null;
                    if (l2 == null) {
                        Intrinsics.checkNotNullExpressionValue(list2, "races");
                        Race race2 = (Race) CollectionsKt.firstOrNull(list2);
                        l2 = Long.valueOf(race2 != null ? race2.getId() : -1L);
                    }
                }
                trackingViewModel.selectRace(l2);
                return;
            // Case 8 sorts the emitted participants with TrackingItemComparator before diffing, so
            // the adapter always holds them in comparator order.
            case 8:
                TrackingMapFragment trackingMapFragment9 = this.fragment;
                List list3 = (List) obj;
                int i9 = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment9, "this$0");
                TrackingListAdapter trackingListAdapter = trackingMapFragment9.participantAdapter;
                Intrinsics.checkNotNullExpressionValue(list3, "list");
                List sortedList = CollectionsKt.sortedWith(list3, new TrackingItemComparator());
                // Throws NullPointerException if the fragment has no participant adapter yet.
                Objects.requireNonNull(trackingListAdapter);
                // The diff is computed synchronously while the adapter still holds the old items;
                // only after that are the items swapped and the updates dispatched. This keeps the
                // RecyclerView notifications in line with the data now in the adapter.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TrackingDiffCallback(trackingListAdapter, sortedList));
                trackingListAdapter.items.clear();
                trackingListAdapter.items.addAll(sortedList);
                diffResult.dispatchUpdatesTo(trackingListAdapter);
                return;
            case 9:
                EventBaseFragment trackingMapFragment10 = this.fragment;
                Boolean bool5 = (Boolean) obj;
                int i10 = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment10, "this$0");
                ViewDataBinding viewDataBinding = trackingMapFragment10.binding;
                Intrinsics.checkNotNull(viewDataBinding);
                View findParticipantsButton = ((FragmentTrackingMapBinding) viewDataBinding).findParticipantsButton;
                Intrinsics.checkNotNullExpressionValue(findParticipantsButton, "dataBinding.findParticipantsButton");
                // A null Boolean throws here instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(bool5, "it");
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no layout space.
                findParticipantsButton.setVisibility(bool5.booleanValue() ? 0 : 8);
                return;
            case 10:
                EventBaseFragment trackingMapFragment11 = this.fragment;
                Participant participant = (Participant) obj;
                int i11 = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment11, "this$0");
                // Case 10 ignores null participants. Otherwise it sets the view model's
                // participantClicked value to -1 before navigating to the participant's
                // destination.
                if (participant != null) {
                    ((TrackingViewModel) trackingMapFragment11.getViewModel()).getParticipantClicked().setValue(-1L);
                    NavController navController2 = trackingMapFragment11.getNavController();
                    Intrinsics.checkNotNullExpressionValue(navController2, "navController");
                    CommonExtensionsKt.navigateSafely(navController2, participant.getDestination());
                    return;
                }
                return;
            case 11:
                TrackingMapFragment trackingMapFragment12 = this.fragment;
                Race race3 = (Race) obj;
                int i12 = TrackingMapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackingMapFragment12, "this$0");
                // Case 11 draws only a non-null race. When there is no map controller, a null map
                // is handed to MarkerFactory. RaceDrawnCallback is given the fragment and the
                // race.
                if (race3 != null) {
                    MarkerFactory markerFactory = MarkerFactory.INSTANCE;
                    Context context = trackingMapFragment12.requireContext();
                    MapController mapController3 = trackingMapFragment12.googleMap;
                    ViewDataBinding viewDataBinding2 = trackingMapFragment12.binding;
                    Intrinsics.checkNotNull(viewDataBinding2);
                    markerFactory.addRaceToMap(context, mapController3 != null ? mapController3.getMap() : null, race3, 24, ((FragmentTrackingMapBinding) viewDataBinding2).raceView, true, false, new RaceDrawnCallback(trackingMapFragment12, race3));
                    return;
                }
                return;
        }
    }

    /**
     * The switch has only a default branch, so every index stores the fragment the same way.
     */
    public TrackingObserver(TrackingMapFragment trackingMapFragment, int i) {
        this.caseIndex = i;
        switch (i) {
            default:
                this.fragment = trackingMapFragment;
                return;
        }
    }
}
