/*
 * Click listener that, on every click, passes the participant captured at construction to the
 * bottom-sheet fragment's followParticipant.
 */
package app.participantdetail;

import android.view.View;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

public final class ParticipantDetailBottomSheetClickListener implements View.OnClickListener {
	public final int                                  mode;
	public final ParticipantDetailBottomSheetFragment fragment;
	public final Participant                          participant;

	public ParticipantDetailBottomSheetClickListener(ParticipantDetailBottomSheetFragment fragment, Participant participant, int mode) {
		this.mode = mode;
		this.fragment = fragment;
		this.participant = participant;
	}

	@Override public final void onClick(View v) {
		ParticipantDetailBottomSheetFragment fragment = this.fragment;
		Participant participant = this.participant;
		int i = nu.veldezo.event_core.feature.participants.FindParticipantsFragment.INITIAL_PAGE;
		// The participant is the one stored when the listener was built, not one read later from
		// the view model, so the listener keeps acting on that participant.
		fragment.followParticipant(participant);
	}
}
