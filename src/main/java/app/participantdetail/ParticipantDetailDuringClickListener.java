/*
 * Handles taps on the participant's during-race detail screen, with the action chosen by an int
 * mode fixed at construction. Mode 0 logs a show-on-map analytics event and opens the tracking
 * screen for the participant. Any other mode records a rankings click through the view model and
 * opens the ranking list. Both paths get the NavController from the fragment on each click.
 */
package app.participantdetail;

import android.view.View;

import app.analytics.AnalyticsRequest;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.analytics.AnalyticsEvent;
import app.navigation.CommonExtensionsKt;
import app.navigation.TrackingDirections;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailDuringFragment;

public final class ParticipantDetailDuringClickListener implements View.OnClickListener {
	public final int                             mode;
	public final ParticipantDetailDuringFragment fragment;
	public final Participant                     participant;

	public ParticipantDetailDuringClickListener(ParticipantDetailDuringFragment fragment, Participant participant, int mode) {
		this.mode = mode;
		this.fragment = fragment;
		this.participant = participant;
	}

	@Override public final void onClick(View v) {
		ParticipantDetailDuringFragment fragment = this.fragment;
		Participant participant = this.participant;
		int j = ParticipantDetailDuringFragment.DEFAULT_INDEX;
		// Only 0 has its own case; all other mode values fall to the rankings branch.
		switch (mode) {
		case 0: {
			ParticipantDetailViewModel viewModel = fragment.getViewModel();
			long participantId = participant.getId();
			viewModel.getAnalytics().getSender().track(new AnalyticsRequest("participant_detail_click_show_on_map", new AnalyticsEvent.ParticipantEvent2(participantId), null, 4));
			NavController navController = fragment.getNavController();
			// The tracking destination needs both the participant id and the race id, each taken
			// from the participant stored at construction.
			CommonExtensionsKt.navigateSafely(navController, new TrackingDirections(participant.getId(), participant.getRace_id()));
			return;
		}
		// This matches the after-race listener's default branch, using the same tracking call and
		// action id.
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
