package api

import nu.veldezo.event_core.data.model.Race
import retrofit2.http.GET
import retrofit2.http.Path

/** Races of an event. */
interface RaceService {
    @GET("events/{eventId}/races")
    suspend fun getRaces(@Path("eventId") eventId: Long): List<Race>

    @GET("races/{raceId}")
    suspend fun getRace(@Path("raceId") raceId: Long): Race
}
