/*
 * Retrofit suspend calls that list an event's selfie overlays, upload a selfie and remove one;
 * both changes return an untyped map.
 */
package api

import nu.veldezo.event_core.data.model.SelfieOverlay
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Selfies of an event and their overlays. */
interface SelfieService {
    @GET("events/{eventId}/selfies/overlays")
    suspend fun getOverlays(@Path("eventId") eventId: Long): List<SelfieOverlay>

    @DELETE("events/{eventId}/selfies/{selfieId}")
    suspend fun removeSelfie(@Path("eventId") eventId: Long, @Path("selfieId") selfieId: Long): Map<String, Any?>

    @POST("events/{eventId}/selfies")
    suspend fun uploadSelfie(@Path("eventId") eventId: Long, @Body body: MultipartBody): Map<String, Any?>
}
