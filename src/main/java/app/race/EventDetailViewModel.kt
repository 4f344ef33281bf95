/*
 * Loads one event's detail, sports, participants and races, all keyed off the eventId LiveData:
 * each new id switches every derived stream to sources for that id. Loading and error flags are
 * exposed as distinct-value views.
 */
package app.race

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository.EventRepository
import app.repository.ParticipantsRepository
import app.repository.RaceRepository
import base.DismissHandler
import ext.createMutableLiveData
import ext.distinctBoolean
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport

class EventDetailViewModel(
    val eventRepository: EventRepository,
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository
) : DismissHandler() {

    val eventId = MutableLiveData<Long>()
    /**
     * The job launch sits inside the switchMap lambda, so it runs once for each id delivered while
     * event is observed, while the DAO LiveData supplies the event that is shown.
     */
    val event: LiveData<Event> = eventId.switchMap { eventId ->
        viewModelScope.launch(block = RetrieveEventJob(this, eventId))
        eventRepository.eventDao.getEvent(eventId)
    }
    /**
     * distinctUntilChanged drops an emission whose list equals the previous one, so event updates
     * that leave the sports unchanged don't reach observers.
     */
    val sports: LiveData<List<Sport>> =
        Transformations.distinctUntilChanged(Transformations.map(event, EventSportsMapper()))
    val participants: LiveData<List<Participant>> = eventId.switchMap { eventId ->
        liveData(block = RetrieveFollowingJob(this, eventId))
    }
    val races: LiveData<List<Race>> = eventId.switchMap { eventId ->
        liveData(block = RetrieveRacesJob(this, eventId))
    }

    val loadingState = createMutableLiveData()
    val loading = loadingState.distinctBoolean()
    val errorState = createMutableLiveData()
    val error = errorState.distinctBoolean()

    class EventSportsMapper : Function<Event, List<Sport>> {
        override fun apply(input: Event?): List<Sport> {
            return input?.sports ?: emptyList()
        }
    }

}
