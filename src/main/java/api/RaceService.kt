package api

import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import retrofit2.http.GET
import retrofit2.http.Path

/** Races of an event, and a race's course and points of interest. */
interface RaceService {
    @GET("events/{eventId}/races")
    suspend fun getRaces(@Path("eventId") eventId: Long): List<Race>

    @GET("races/{raceId}")
    suspend fun getRace(@Path("raceId") raceId: Long): Race

    /** The course as [latitude, longitude] points. */
    @GET("races/{raceId}/route")
    suspend fun getRoute(@Path("raceId") raceId: Long): List<List<Double>>

    @GET("races/{raceId}/pois")
    suspend fun getPois(@Path("raceId") raceId: Long): List<Poi>
}
