package app.participantdetail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.databinding.ParticipantBinding as ParticipantDetailBottomSheetBinding
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailAfterFragment

class ParticipantDetailBottomSheetObserver2<T>(
    private val fragment: ParticipantDetailBottomSheetFragment,
) : Observer<T> {

    override fun onChanged(t: T?) {
        val participant = t as Participant? ?: return

        // Nothing returns early here, so the rest of the sheet is still bound after this call.
        if (!participant.isTracked()) {
            fragment.navController.navigateUp()
        }

        // The child fragment is switched before binding, so the shown section always matches the
        // current race state.
        setContentFragment(participant.state.raceState)
        val binding = fragment.binding as ParticipantDetailBottomSheetBinding
        with(binding) {
            profileView.setProfileState(participant)
            profileView.setOnClickListener(
                ParticipantDetailBottomSheetClickListener(
                    fragment,
                    participant,
                    0,
                )
            )
            // This is reset to false on every participant update.
            fragment.viewModel.setThisIsMe(false)

            val profile = participant.profile
            if (profile != null) {
                // With no picture, nothing is loaded and the initials keep their current
                // visibility.
                if (profile.imageUrl != null) {
                    image.load(profile.imageUrl)
                    initialsView.visibility = View.GONE
                }
            }

            // The follow state is read once, so the toggle, its label and the listener all use the
            // same value.
            val wasFollowing = participant.is_following

            followButton.isChecked = wasFollowing
            followButton.setText(
                fragment.getString(if (wasFollowing) R.string.general_unfollow else R.string.general_follow)
            )
            followButton.setOnClickListener(
                ParticipantDetailBottomSheetClickListener(
                    fragment,
                    participant,
                    1,
                )
            )
            startNumber.text = participant.start_number
            shareButton.visibility = if (profile?.visibleForOtherAthletes == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Check the current race state.
     * And change the container of the content, so based on the race state
     * we will be showing the right fragment for it (for before, during and after)
     */
    private fun setContentFragment(raceState: RaceState) {
        // get the current fragment if any
        val currentFragment =
            fragment.childFragmentManager.findFragmentById(R.id.content) ?: Fragment()

        // check the race state of the participant
        // create the new fragment based on the race state
        val newFragment = when (raceState) {
            RaceState.BEFORE -> ParticipantDetailBeforeFragment()
            RaceState.DURING -> ParticipantDetailDuringFragment()
            RaceState.AFTER -> ParticipantDetailAfterFragment()
        }

        // commit the fragment if the new fragment is not the same as the current, else nothing need to happen
        if (newFragment::class != currentFragment::class) {
            fragment.childFragmentManager.commit {
                setCustomAnimations(
                    R.animator.nav_default_enter_anim,
                    R.animator.nav_default_exit_anim,
                    R.animator.nav_default_pop_enter_anim,
                    R.animator.nav_default_pop_exit_anim,
                )
                replace(R.id.content, newFragment)
            }
        }
    }
}
