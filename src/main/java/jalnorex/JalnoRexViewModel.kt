package jalnorex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import base.DismissHandler
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Race
import app.repository.RaceRepository

/**
 * Keeps track of the selected race id.
 *
 * Updating [raceIdData] switches [race] and [poiCache] over to the new id.
 */
class JalnoRexViewModel(
    val raceRepository: RaceRepository
) : DismissHandler() {
    /**
     * Every new value, null included, switches race and poiCache to the repository sources for
     * that id.
     */
    val raceIdData = MutableLiveData<Long?>()

    /**
     * The [Race] for the selected race id.
     */
    val race: LiveData<Race> = raceIdData.switchMap { raceId ->
        raceRepository.getRaceAsync(raceId)
    }

    /**
     * As with [race], the [PoiCache] for the selected race id.
     */
    val poiCache: LiveData<PoiCache> = raceIdData.switchMap { raceId ->
        raceRepository.getPoiCacheAsync(raceId)
    }

    private val raceCountdownData = MutableLiveData<Long?>()

}
