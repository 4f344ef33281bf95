/*
 * Observer that pushes LiveData values into the during-race fragment's data binding. Mode 0
 * expects a ParticipantInfo set as the binding variable, and any other mode expects a String
 * placed in infoText.
 */
package app.participantdetail;

import app.databinding.ParticipantDetailDuringBinding;

import androidx.lifecycle.Observer;

import event.ParticipantInfo;

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailDuringFragment;

public final class ParticipantDetailDuringObserver implements Observer {
	public final int                             mode;
	public final ParticipantDetailDuringFragment fragment;

	public ParticipantDetailDuringObserver(ParticipantDetailDuringFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override public final void onChanged(Object obj) {
		int j = ParticipantDetailDuringFragment.DEFAULT_INDEX;
		// Each cast must match the observed LiveData's type, or the first emission throws
		// ClassCastException.
		switch (mode) {
		case 0:
			((ParticipantDetailDuringBinding) fragment.binding).setParticipantInfo((ParticipantInfo) obj);
			return;
		default:
			((ParticipantDetailDuringBinding) fragment.binding).infoText.setText((String) obj);
			return;
		}
	}
}
