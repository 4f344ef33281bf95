/*
 * Retrofit suspend calls that read and change the profile. Five of the changes return the
 * resulting Profile, while deleteProfile and savePinCode read no body.
 */
package api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Part

/** The signed-in user's profile. */
interface ProfileService {
    @GET("profile")
    suspend fun getProfile(): Profile

    @PATCH("profile")
    suspend fun updateProfile(@Body fields: Map<String, @JvmSuppressWildcards Any?>): Profile

    /**
     * A multipart request whose single part the caller builds with its own name and content.
     */
    @Multipart
    @POST("profile/avatar")
    suspend fun updateAvatar(@Part avatar: MultipartBody.Part): Profile

    @DELETE("profile")
    suspend fun deleteProfile()

    @GET("profile/events")
    suspend fun getEvents(): List<Event>

    @POST("profile/validation-email")
    suspend fun sendValidationEmail(@Body body: Map<String, String>): Profile

    @PUT("profile/start-number")
    suspend fun connectStartNumber(@Body body: Map<String, String>): Profile

    @DELETE("profile/start-number")
    suspend fun disconnectStartNumber(): Profile

    @PUT("profile/pincode")
    suspend fun savePinCode(@Body body: Map<String, String>)

    @GET("profile/qr")
    suspend fun getQrCode(): Map<String, String>
}
