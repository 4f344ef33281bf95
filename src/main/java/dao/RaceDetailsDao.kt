package dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Race

/** The races fetched with their course, and their points of interest, kept in memory by race id. */
object RaceDetailsDao {
    private val races = mutableMapOf<Long, MutableLiveData<Race>>()
    private val pois = mutableMapOf<Long, MutableLiveData<PoiCache>>()

    fun observeById(raceId: Long): LiveData<Race> = races.getOrPut(raceId) { MutableLiveData() }

    fun observePois(raceId: Long): LiveData<PoiCache> = pois.getOrPut(raceId) { MutableLiveData() }

    fun insert(race: Race) = (observeById(race.id) as MutableLiveData).postValue(race)

    fun insert(cache: PoiCache) = (observePois(cache.raceId) as MutableLiveData).postValue(cache)
}
