package app.repository

import androidx.lifecycle.LiveData
import api.RaceService
import app.event.EventHolder
import dao.RaceDao
import ext.apiCall
import nu.veldezo.event_core.data.model.Race

/** Races from the event API; those of the selected event are kept in [raceDao]. */
class RaceRepository(private val raceService: RaceService, private val raceDao: RaceDao) {

    val races: LiveData<List<Race>> = raceDao.observeRaces()

    fun observeRace(raceId: Long): LiveData<Race> = raceDao.observeRace(raceId)

    /** The races of [eventId]; [store] replaces the stored races with them. */
    suspend fun retrieveRaces(eventId: Long, store: Boolean) = apiCall {
        val races = raceService.getRaces(eventId)
        if (store) {
            raceDao.replaceAll(races)
        }
        races
    }

    /** The race [raceId] with its course, kept in [raceDao]. */
    suspend fun getRace(raceId: Long) = apiCall { raceService.getRace(raceId).also { raceDao.insertAll(listOf(it)) } }

    suspend fun fetchRaces() = retrieveRaces(EventHolder.getSelectedEventId(), true)
}
