/*
 * One LiveData Observer class covers seven switch branches on the participant bottom sheet, and
 * the mode, fixed at construction, chooses the branch. Modes 0, 2, 3 and 4 cast the emitted value
 * to a Profile, Boolean, ParticipantInfo or Boolean and update views on the fragment's binding.
 * Modes 1 and 5, and the default, ignore the value. Instead they share the participant, show a
 * create-profile dialog, or open the start-number sheet. Each cast must match the type of the
 * LiveData the observer is attached to, or onChanged throws ClassCastException.
 */
package app.participantdetail;

import app.databinding.ParticipantBindingBase;

import android.app.Application;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.analytics.AnalyticsRequest;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.analytics.AnalyticsEvent;
import app.event.EventHolder;
import app.listeners.DialogBuilder;
import app.map.ShareIntents;
import app.navigation.CommonExtensionsKt;
import app.ui.handlers.DialogClickHandler;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import event.ParticipantInfo;
import event.CacheKey;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

public final class ParticipantDetailBottomSheetObserver implements Observer {
	public final int                                  mode;
	public final ParticipantDetailBottomSheetFragment fragment;

	public ParticipantDetailBottomSheetObserver(ParticipantDetailBottomSheetFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object value) {
		ParticipantDetailBottomSheetFragment fragment = this.fragment;
		int i = ParticipantDetailBottomSheetFragment.DEFAULT_INDEX;
		switch (mode) {
		case 0: {
			Profile profile = (Profile) value;
			View thisIsMeButton = ((ParticipantBindingBase) fragment.binding).thisIsMeButton;
			// The button is shown only when a profile exists and has not claimed a participant. A
			// null profile hides it, as does one that has already claimed.
			thisIsMeButton.setVisibility(profile != null && !profile.hasClaimedParticipant() ? View.VISIBLE : View.GONE);
			return;
		}
		case 1: {
			ParticipantDetailViewModel viewModel = fragment.getViewModel();
			long participantId = fragment.getParticipant().getId();
			viewModel.getAnalytics().getSender().track(new AnalyticsRequest("participant_detail_click_share_profile", new AnalyticsEvent.ParticipantEvent2(participantId), null, 4));
			// The shared content is keyed by the participant id from fragment.getParticipant(),
			// not by the emitted value.
			CacheKey.ParticipantKey content = new CacheKey.ParticipantKey(fragment.getParticipant().getId());
			ShareIntents.INSTANCE.shareEvent(fragment.requireActivity(), content);
			return;
		}
		case 2: {
			Boolean loading = (Boolean) value;
			EventProfileStateButton followState = ((ParticipantBindingBase) fragment.binding).followState;
			followState.setLoading(loading);
			return;
		}
		case 3: {
			// Fills the progress text, built with the fragment's context, and the progress bar
			// from the same ParticipantInfo, so both always reflect one emission.
			ParticipantInfo info = (ParticipantInfo) value;
			((ParticipantBindingBase) fragment.binding).progressText.setText(info.getProgressText(fragment.requireContext()));
			((ParticipantBindingBase) fragment.binding).progressBar.setProgress(info.getProgress());
			return;
		}
		case 4: {
			Boolean visible = (Boolean) value;
			View followState = ((ParticipantBindingBase) fragment.binding).followState;
			// Calling booleanValue() on a null emission throws NullPointerException. The follow
			// state and the follow button always get the same visibility.
			followState.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
			View followButton = ((ParticipantBindingBase) fragment.binding).followButton;
			followButton.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
			return;
		}
		case 5: {
			DialogBuilder dialog = new DialogBuilder(fragment.requireContext(), 0);
			Event event = EventHolder.selectedEvent;
			// Color.parseColor throws IllegalArgumentException for a string it cannot parse; for
			// example, "#FF0000" gives 0xFFFF0000.
			Integer eventColor = event != null && event.primaryColor != null ? Integer.valueOf(Color.parseColor(event.primaryColor)) : null;
			int iconColor;
			// With no selected event or no primaryColor, the icon uses R.color.colorPrimary,
			// resolved against the application context held in EventHolder.
			if (eventColor == null) {
				Application context = EventHolder.context;
				iconColor = ContextCompat.getColor(context, R.color.colorPrimary);
			} else {
				iconColor = eventColor;
			}
			dialog.setIcon(R.drawable.ic_profile, iconColor);
			dialog.setTitle(R.string.claim_participant_create_profile_dialog_title);
			dialog.setMessage(R.string.claim_participant_create_profile_dialog_message);
			dialog.setPositiveButton(R.string.general_create_profile, new DialogClickHandler(fragment));
			dialog.setNegativeButton(R.string.general_cancel);
			dialog.show();
			return;
		}
		default: {
			NavController navController = fragment.getNavController();
			// Reads the view model's current participant rather than the emitted value. A null
			// participant sends a null start number into the directions.
			Participant participant = fragment.getViewModel().participant.getValue();
			String startNumber = participant != null ? participant.getStart_number() : null;
			CommonExtensionsKt.navigateSafely(navController, new ActionProfileToProfileStartNumberBottomSheetFragment(startNumber));
			return;
		}
		}
	}
}
