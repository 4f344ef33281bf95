/*
 * A Retrofit suspend call that lists an event's sponsors by its id.
 */
package api

import nu.veldezo.event_core.data.model.Sponsor
import retrofit2.http.GET
import retrofit2.http.Path

interface SponsorService {
    @GET("events/{id}/sponsors")
    suspend fun getSponsors(@Path("id") eventId: Long): List<Sponsor>
}
