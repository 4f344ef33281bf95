/*
 * Pushes the chosen race's id into raceIdSource, where it is debounced before the participants
 * reload.
 */
package app.participants

import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

class RaceSelectedAction(
    private val fragment: FindParticipantsFragment
) : (Race) -> Unit {
    override fun invoke(race: Race) {
        fragment.viewModel.raceIdSource.value = race.id
    }
}
