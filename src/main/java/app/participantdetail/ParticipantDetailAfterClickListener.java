/*
 * Handles taps on the participant's after-race detail screen. The int mode, fixed at construction,
 * decides what one click does. Mode 0 logs a share-result analytics event and opens the selfie
 * overlay screen for the participant. Any other mode records a rankings click through the view
 * model and opens the ranking list. Both paths read the fragment's view model and NavController on
 * each click.
 */
package app.participantdetail;

import android.view.View;

import app.analytics.AnalyticsRequest;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.analytics.AnalyticsEvent;
import app.event.EventHolder;
import app.navigation.CommonExtensionsKt;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.SelfieOverlayType;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailAfterFragment;

public final class ParticipantDetailAfterClickListener implements View.OnClickListener {
	/**
	 * Only 0 is matched by the switch; every other value, negative ones included, takes the
	 * rankings branch.
	 */
	public final int                            mode;
	public final ParticipantDetailAfterFragment fragment;
	public final Participant                    participant;

	public ParticipantDetailAfterClickListener(ParticipantDetailAfterFragment fragment, Participant participant, int mode) {
		this.mode = mode;
		this.fragment = fragment;
		this.participant = participant;
	}

	@Override public final void onClick(View v) {
		ParticipantDetailAfterFragment fragment = this.fragment;
		Participant participant = this.participant;
		int j = ParticipantDetailAfterFragment.DEFAULT_INDEX;
		switch (mode) {
		case 0: {
			ParticipantDetailViewModel viewModel = fragment.getViewModel();
			long participantId = participant.getId();
			// The event name is a fixed string, and the participant id goes into the event
			// payload.
			viewModel.getAnalytics().getSender().track(new AnalyticsRequest("participant_detail_click_share_result", new AnalyticsEvent.ParticipantEvent2(participantId), null, 4));
			NavController navController = fragment.getNavController();
			Event event = EventHolder.selectedEvent;
			SelfieOverlayType type = event == null ? null : event.selfieOverlayType;
			// The selfie overlay type comes from EventHolder.selectedEvent. It falls back to
			// SelfieOverlayType.TRACX when no event is selected or its type is null, so
			// getNavDirections always has a receiver.
			CommonExtensionsKt.navigateSafely(navController, (type == null ? SelfieOverlayType.TRACX : type).getNavDirections(participant));
			return;
		}
		// This branch uses the same ranking-list action id as the during-race listener, so both
		// screens lead to one destination.
		default: {
			long participantId = participant.getId();
			fragment.getViewModel().trackShowRankingsClick(participantId);
			NavController navController = fragment.getNavController();
			CommonExtensionsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.action_participantDetailBottomSheetFragment_to_ranking_list));
			return;
		}
		}
	}
}
