/*
 * Observer for the profile QR bottom sheet whose kind picks the action: kind 0 shares the
 * participant's profile and logs an analytics event, kind 1 opens the QR scanner, and kind 2 or
 * any other value shows a QR bitmap. Only the bitmap branch uses the observed value; the other two
 * read state from the fragment.
 */
package app.profile.qr;

import app.analytics.AnalyticsEvent;
import app.databinding.FragmentProfileQrBottomSheetBinding;
import app.map.ShareIntents;
import app.navigation.CommonExtensionsKt;
import event.CacheKey;
import profileqr.ProfileQrViewModel;

import android.graphics.Bitmap;
import android.view.View;

import app.analytics.AnalyticsRequest;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment;

public final class ProfileQrObserver implements Observer {
    public final int kind;
    public final ProfileQrBottomSheetFragment fragment;

    public ProfileQrObserver(final ProfileQrBottomSheetFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object object) {
        switch (this.kind) {
            // Unknown kinds fall through to the bitmap case, so such an observer must receive a
            // Bitmap or null, or the cast throws ClassCastException.
            default:
            case 2: {
                final EventBaseBottomSheetFragment baseFragment = this.fragment;
                final Bitmap bitmap = (Bitmap) object;
                final int defaultPosition = ProfileQrBottomSheetFragment.DEFAULT_POSITION;
                // A null bitmap changes nothing, leaving the loader up until a real image arrives.
                if (bitmap != null) {
                    ((FragmentProfileQrBottomSheetBinding) baseFragment.binding).qrImage.setImageBitmap(bitmap);
                    final View loader = ((FragmentProfileQrBottomSheetBinding) baseFragment.binding).loader;
                    // The loader is hidden and the content shown only after the image is set, so
                    // the content never appears without its QR code.
                    loader.setVisibility(8);
                    final View content = ((FragmentProfileQrBottomSheetBinding) baseFragment.binding).content;
                    content.setVisibility(0);
                }
                return;
            }
            case 1: {
                final EventBaseBottomSheetFragment baseFragment = this.fragment;
                final int defaultPosition = ProfileQrBottomSheetFragment.DEFAULT_POSITION;
                final NavController navController = baseFragment.getNavController();
                CommonExtensionsKt.navigateSafely(navController, new androidx.navigation.ActionOnlyNavDirections(R.id.action_profileQrBottomSheetFragment_to_scanQrFragment));
                return;
            }
            case 0: {
                final ProfileQrBottomSheetFragment qrFragment = this.fragment;
                final int defaultPosition = ProfileQrBottomSheetFragment.DEFAULT_POSITION;
                // The observed value is ignored; the profile is read from the event view model's
                // current value, which may be null.
                final Profile profile = qrFragment.getEventViewModel().getProfile().getValue();
                Participant participant;
                if (profile != null) {
                    participant = profile.getParticipant();
                }
                else {
                    participant = null;
                }
                // Without a profile or a participant, nothing is tracked or shared and the method
                // ends silently.
                if (participant != null) {
                    final ProfileQrViewModel viewModel = qrFragment.getViewModel();
                    final long id = participant.getId();
                    viewModel.analytics.tracker.track(new AnalyticsRequest("show_qr_click_share_profile", new AnalyticsEvent.ParticipantEvent2(id), null, 4));
                    // The share is keyed by the participant id, the same id sent with the
                    // analytics event above.
                    ShareIntents.INSTANCE.shareEvent(qrFragment.requireActivity(), new CacheKey.ParticipantKey(participant.getId()));
                    return;
                }
            }
        }
    }
}
