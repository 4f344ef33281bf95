package api

import nu.veldezo.event_core.data.model.Profile
import retrofit2.http.GET

/** The signed-in user's profile. */
interface ProfileService {
    @GET("profile")
    suspend fun getProfile(): Profile
}
