package app.repository

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

/** Fetches the page of participants that [url], a pagination link, names. */
class NextPageCall(private val repository: ParticipantsRepository, private val url: String) :
    suspend () -> PagedCollection<Participant> {
    override suspend fun invoke() = repository.participantService.getNextPage(url)
}
