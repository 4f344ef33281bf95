/*
 * Renders a participant whose race has finished into the after-race layout each time the observed
 * value changes. It cancels the view model's timers and participant job and launches one stats
 * refresh. It then fills in the positions, totals, gender texts, splits, elapsed time, button
 * listeners and timing disclaimer from the participant and its race. Missing race data falls back
 * to an empty RaceStats and to gun time.
 */
package app.participantdetail

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.databinding.ParticipantDetailAfterBinding
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailAfterFragment
import nu.veldezo.shared.data.model.Gender

class ParticipantDetailAfterObserver<T>(private val fragment: ParticipantDetailAfterFragment) : Observer<T> {

    override fun onChanged(t: T?) {
        // A null value ends the update with nothing changed; a non-null value of another type
        // makes the cast throw ClassCastException.
        val participant = t as Participant? ?: return
        val binding = fragment.binding as ParticipantDetailAfterBinding

        binding.participant = participant

        // Running timers and the participant job are cancelled before the single refresh is
        // launched, so no repeating job is left running for this view.
        fragment.viewModel.cancelTimers()
        fragment.viewModel.participantJob?.cancel()
        fragment.viewModel.viewModelScope.launch { with(SingleRefreshStatsContinuation()) { fragment.viewModel.singleRefreshStats() } }

        val gender = participant.gender
        val racePositions = participant.positions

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

            // Positions and their descriptions are hidden for any gender other than MALE or
            // FEMALE, which matches the empty description set above.
            val visibility =
                if (gender == Gender.MALE || gender == Gender.FEMALE) View.VISIBLE else View.GONE
            genderPosition.visibility = visibility
            genderDescription.visibility = visibility

            fragment.adapter?.setSplits(participant.splits, participant.start)

            timeText.text = participant.formattedElapsed

            // The same listener type serves both buttons, which are told apart by the index 0 or
            // 1.
            primaryButton.setOnClickListener(ParticipantDetailAfterClickListener(fragment, participant, 0))
            secondaryButton.setOnClickListener(ParticipantDetailAfterClickListener(fragment, participant, 1))

            // A participant with no race, or with no start type, gets the gun-time disclaimer.
            val startType = participant.race?.startType ?: RaceStartType.GUNTIME
            val disclaimerTextRes = when (startType) {
                RaceStartType.GUNTIME -> R.string.participant_detail_data_disclaimer_guntime
                RaceStartType.CHIPTIME -> R.string.participant_detail_data_disclaimer_chiptime
            }
            disclaimerText.setText(disclaimerTextRes)
        }
    }
}
