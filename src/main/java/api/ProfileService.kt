package api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/** The signed-in user's profile. */
interface ProfileService {
    @GET("profile")
    suspend fun getProfile(): Profile

    @PATCH("profile")
    suspend fun updateProfile(@Body fields: Map<String, @JvmSuppressWildcards Any?>): Profile

    @GET("profile/events")
    suspend fun getEvents(): List<Event>
}
