/*
 * Routes three unrelated callbacks through one object; the constructor used decides which callback
 * may run, since both fields are typed Object and each method casts them back. A refresh reads a
 * profile's race state and launches a refresh coroutine. A map snapshot is merged with a
 * participant overlay and passed to a save-and-share coroutine. A marker click selects a
 * participant or a point of interest before panning the camera. A callback that doesn't match the
 * constructor fails on its first cast.
 */
package app.profile;

import app.databinding.FragmentTrackingMapBinding;
import app.navigation.CommonExtensionsKt;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import util.TimeAndImageUtils;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;
import nu.veldezo.event_core.feature.share_result.ShareResultFragment;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

import share_result.SaveImageTempCoroutine;
import share_result.ShareIntentAction;
import share_result.ShareResultViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import map.MapMarker;
import com.google.android.gms.maps.CameraUpdateFactory;
import map.MapController;
import event.tracking.TrackingViewModel;

public final class FragmentCallbacks implements SwipeRefreshLayout.OnRefreshListener, MapController.OnMarkerClickListener, MapController.SnapshotReadyCallback {
    /**
     * The fragment from whichever constructor ran, paired in target with a Profile, a Participant
     * or a MapController.
     */
    public final Object fragment;
    public final Object target;

    public FragmentCallbacks(EventProfileFragment fragment, Profile profile) {
        this.fragment = fragment;
        this.target = profile;
    }

    public FragmentCallbacks(ShareResultFragment fragment, Participant participant) {
        this.fragment = fragment;
        this.target = participant;
    }

    public FragmentCallbacks(TrackingMapFragment fragment, MapController mapController) {
        this.fragment = fragment;
        this.target = mapController;
    }

    @Override
    public void onRefresh() {
        EventProfileFragment eventProfileFragment = (EventProfileFragment) this.fragment;
        Profile profile = (Profile) this.target;
        int position = EventProfileFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(eventProfileFragment, "this$0");
        Intrinsics.checkNotNullParameter(profile, "$profile");
        final ProfileViewModel viewModel = eventProfileFragment.getViewModel();
        Participant participant = profile.getParticipant();
        Race race;
        RaceState raceState;
        // Race state is null when the profile has no participant or the participant has no race;
        // the coroutine still runs and receives that null.
        if (participant != null && (race = participant.getRace()) != null) {
            raceState = race.getState();
        } else {
            raceState = null;
        }
        Objects.requireNonNull(viewModel);
        // Runs in the view model's scope, so it ends with the view model; EmptyCoroutineContext
        // adds nothing to the scope's own context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDataEventCoroutine(viewModel, raceState, null));
    }

    public void onSnapshotReady(Bitmap bitmap) {
        ShareResultFragment shareResultFragment = (ShareResultFragment) this.fragment;
        Participant participant = (Participant) this.target;
        int index = ShareResultFragment.startIndex;
        Intrinsics.checkNotNullParameter(shareResultFragment, "this$0");
        Intrinsics.checkNotNullParameter(participant, "$participant");
        // A null snapshot is ignored, so nothing is saved or shared.
        if (bitmap != null) {
            View inflateOverlay = shareResultFragment.inflateOverlay(participant);
            // The overlay view is laid out at exactly 1024 by 1024 before being drawn, and both
            // layers are center-cropped to that square so the two bitmaps given to overlay match
            // in size.
            CommonExtensionsKt.measureExactly(inflateOverlay, 1024, 1024);
            Bitmap combined = TimeAndImageUtils.overlay(CommonExtensionsKt.scaleCenterCrop(bitmap, 1024, 1024), CommonExtensionsKt.scaleCenterCrop(CommonExtensionsKt.toBitmap(inflateOverlay), 1024, 1024));
            final ShareResultViewModel viewModel = shareResultFragment.getViewModel();
            ShareIntentAction shareIntentAction = new ShareIntentAction(shareResultFragment);
            Objects.requireNonNull(viewModel);
            // Saving runs on the IO dispatcher in the view model's scope, and the share action
            // goes to the coroutine along with the combined bitmap.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveImageTempCoroutine(viewModel, combined, shareIntentAction));
        }
    }

    @Override
    public boolean onMarkerClick(MapMarker mapMarker) {
        TrackingMapFragment trackingMapFragment = (TrackingMapFragment) this.fragment;
        MapController mapController = (MapController) this.target;
        int index = TrackingMapFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
        Intrinsics.checkNotNullParameter(mapController, "$this_apply");
        try {
            // The marker's tag decides the reaction; a tag of any other type, or null, only moves
            // the camera.
            Object tag = mapMarker.delegate.getTag();
            if (false) throw (RemoteException) null;
            if (tag instanceof Participant) {
                MapMarker poiMarker = trackingMapFragment.poiMarker;
                // A point-of-interest marker left from an earlier click is removed, and the sheet
                // is set to state 5, BottomSheetBehavior.STATE_HIDDEN.
                if (poiMarker != null) {
                    poiMarker.remove();
                }
                BottomSheetBehavior bottomSheetBehavior = trackingMapFragment.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(5);
                }
                TrackingViewModel viewModel = trackingMapFragment.getViewModel();
                Participant participant = (Participant) tag;
                viewModel.setSelectedParticipant(participant.getId());
                // The binding must exist here; the pager then moves to the adapter position of the
                // participant id just stored as the selection.
                ViewDataBinding viewDataBinding = trackingMapFragment.binding;
                Intrinsics.checkNotNull(viewDataBinding);
                ((FragmentTrackingMapBinding) viewDataBinding).participantPager.setCurrentItem(trackingMapFragment.participantAdapter.positionOf(participant.getId()));
            } else if (tag instanceof TimingLoop) {
                TimingLoop timingLoop = (TimingLoop) tag;
                // A timing loop has no Poi of its own, so one is built from its name, its type's
                // icon, an empty string and its coordinates.
                trackingMapFragment.showPoi(new Poi(timingLoop.getName(), timingLoop.getType().getIcon(), "", timingLoop.getLatitude(), timingLoop.getLongitude()));
            } else if (tag instanceof Poi) {
                trackingMapFragment.showPoi((Poi) tag);
            }
            // The camera pans to the clicked marker for every tag type, and true is returned
            // whenever no remote call failed.
            mapController.animateCamera(CameraUpdateFactory.newLatLng(mapMarker.getPosition()));
            return true;
        } catch (RemoteException e) {
            // A RemoteException from the marker delegate is rethrown unchecked as
            // RuntimeRemoteException, so callers need no checked handling.
            throw new RuntimeRemoteException(e);
        }
    }
}
