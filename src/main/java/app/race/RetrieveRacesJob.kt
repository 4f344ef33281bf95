/*
 * Live-data builder block that loads an event's races, passing false as the repository's second
 * argument, and emits the list. A null result emits nothing, so observers keep their previous
 * value.
 */
package app.race

import androidx.lifecycle.LiveDataScope
import ext.dataOrNull
import nu.veldezo.event_core.data.model.Race

class RetrieveRacesJob(
    private val viewModel: EventDetailViewModel,
    private val eventId: Long,
) : suspend (LiveDataScope<List<Race>>) -> Unit {

    override suspend fun invoke(liveData: LiveDataScope<List<Race>>) {
        val races = viewModel.raceRepository.retrieveRaces(
            eventId,
            false
        ).dataOrNull()
        if (races != null) {
            liveData.emit(races)
        }
    }

}
