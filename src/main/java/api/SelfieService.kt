package api

import nu.veldezo.event_core.data.model.SelfieOverlay
import retrofit2.http.GET
import retrofit2.http.Path

/** Selfies of an event and their overlays. */
interface SelfieService {
    @GET("events/{eventId}/selfies/overlays")
    suspend fun getOverlays(@Path("eventId") eventId: Long): List<SelfieOverlay>
}
