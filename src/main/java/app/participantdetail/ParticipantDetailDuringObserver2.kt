/*
 * Renders a participant whose race is in progress and keeps the view live. On each change it
 * restarts the during-timer job and replaces the participant job with a stats refresh every
 * second, both in the view model's scope. It then fills in positions, totals, gender texts and
 * splits, and registers a further observer on currentParticipant. Last, it sets up the buttons,
 * the unlock message and the disclaimer.
 */
package app.participantdetail

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.databinding.ParticipantDetailDuringBinding
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailDuringFragment
import nu.veldezo.shared.data.model.Gender

class ParticipantDetailDuringObserver2<T>(private val fragment: ParticipantDetailDuringFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        val participant = t as Participant? ?: return
        val binding = fragment.binding as ParticipantDetailDuringBinding

        binding.participant = participant

        // cancelTimers runs before the new duringTimerJob is assigned, so the job started here
        // survives. The old participant job is cancelled before it is replaced, so only one
        // refresh loop runs.
        fragment.viewModel.cancelTimers()
        fragment.viewModel.duringTimerJob =
            fragment.viewModel.viewModelScope.launch { with(DuringTimerContinuation()) { fragment.viewModel startDuringTimer participant } }
        fragment.viewModel.participantJob?.cancel()
        // AutoRefreshStatsCoroutine loops until it is cancelled, so this job lives until the next
        // update or until viewModelScope is cleared.
        fragment.viewModel.participantJob = fragment.viewModel.viewModelScope.launch { AutoRefreshStatsCoroutine(fragment.viewModel).run() }

        val gender = participant.gender
        val racePositions = participant.positions

        // Without a race the totals come from a default RaceStats, and any missing total is shown
        // as 0.
        val raceStats = participant.race?.raceStats ?: RaceStats()
        with(binding) {
            genderPosition.text = racePositions.genderPosition?.toString() ?: "-"
            overallPositionDescription.text = fragment.getString(
                R.string.participant_detail_overall_position_description,
                raceStats.overallTotal ?: 0,
            )
            binding.gender.text = racePositions.overallPosition?.toString() ?: "-"
            genderDescription.text = when (gender) {
                Gender.MALE -> fragment.getString(
                    R.string.participant_detail_gender_position_male_description,
                    raceStats.genderTotal ?: 0,
                )
                Gender.FEMALE -> fragment.getString(
                    R.string.participant_detail_gender_position_female_description,
                    raceStats.femaleTotal ?: 0,
                )
                else -> ""
            }

            // The gender position and its description are shown only for MALE or FEMALE.
            val visibility =
                if (gender == Gender.MALE || gender == Gender.FEMALE) View.VISIBLE else View.GONE
            genderPosition.visibility = visibility
            genderDescription.visibility = visibility

            fragment.adapter?.setSplits(participant.splits, participant.start)

            fragment.viewModel.currentParticipant.observe(
                fragment.viewLifecycleOwner,
                ParticipantDetailDuringObserver(fragment, 1)
            )

            (container as ViewGroup).layoutTransition.setAnimateParentHierarchy(false)

            // Following the participant enables the primary button and hides the unlock message;
            // otherwise the button is disabled and the message is shown.
            primaryButton.isEnabled = participant.is_following
            primaryButton.setOnClickListener(ParticipantDetailDuringClickListener(fragment, participant, 0))

            unlockMessage.visibility = if (participant.is_following) View.GONE else View.VISIBLE

            secondaryButton.setOnClickListener(ParticipantDetailDuringClickListener(fragment, participant, 1))

            // A missing race or start type falls back to the gun-time disclaimer.
            val startType = participant.race?.startType ?: RaceStartType.GUNTIME
            val disclaimerTextRes = when (startType) {
                RaceStartType.GUNTIME -> R.string.participant_detail_data_disclaimer_guntime
                RaceStartType.CHIPTIME -> R.string.participant_detail_data_disclaimer_chiptime
            }
            disclaimerText.setText(disclaimerTextRes)
        }
    }
}
