package app.repository

import androidx.lifecycle.LiveData
import api.RaceService
import app.event.EventHolder
import dao.RaceDao
import dao.RaceDetailsDao
import ext.apiCall
import geojson.LineString
import geojson.Position
import nu.veldezo.event_core.data.model.PoiCache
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

    /** The race with its timing loops and route, kept in [RaceDetailsDao]. */
    suspend fun fetchRace(raceId: Long) = apiCall {
        raceService.getRace(raceId)
            .apply { if (route == null) route = LineString(raceService.getRoute(raceId).map { Position(it[0], it[1]) }) }
            .also { RaceDetailsDao.insert(it) }
    }

    fun getRaceAsync(raceId: Long?): LiveData<Race> = RaceDetailsDao.observeById(raceId ?: -1L)

    suspend fun retrievePois(raceId: Long) = apiCall {
        PoiCache(raceId, raceService.getPois(raceId)).also { RaceDetailsDao.insert(it) }
    }

    fun getPoiCacheAsync(raceId: Long?): LiveData<PoiCache> = RaceDetailsDao.observePois(raceId ?: -1L)
}
