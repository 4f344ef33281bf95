/*
 * Fills the race finish dialog's texts from the observed participant.
 */
package racefinish

import androidx.lifecycle.Observer
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.race_finish.RaceFinishDialogFragment

/** Shows the finished participant's race, finish time, name and distance. */
class RaceFinishObserver(private val fragment: RaceFinishDialogFragment) : Observer<Participant?> {
    override fun onChanged(participant: Participant?) {
        // A null participant leaves the views as they are.
        participant ?: return
        fragment.binding.raceName.text = participant.race?.name
        fragment.binding.finishTime.text = participant.getFormattedFinishTime()
        // The description string takes the full name and the formatted distance as its two format
        // arguments.
        fragment.binding.description.text = fragment.getString(
            R.string.race_finish_description,
            participant.getFullName(),
            participant.formatDistance(fragment.requireContext())
        )
    }
}
