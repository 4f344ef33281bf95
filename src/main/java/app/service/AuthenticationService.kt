/*
 * Retrofit endpoints of the Sport-ID account, resolved against the client's base URL. All are
 * suspend calls except refreshToken, which returns a Call that the caller must execute or enqueue
 * itself. uploadAccountImage returns a Response, so the status and headers stay visible.
 */
package app.service

import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthenticationService {
    @POST("login")
    suspend fun login(@Body body: Map<String, String>): UserToken

    @POST("register")
    suspend fun register(@Body body: Map<String, String?>): UserToken

    @POST("password/reset")
    suspend fun resetPassword(@Body body: Map<String, String>)

    @PUT("password")
    suspend fun updatePassword(@Body body: Map<String, String>)

    @POST("account/image")
    suspend fun uploadAccountImage(@Body image: RequestBody): Response<Unit>

    @POST("token/refresh")
    fun refreshToken(@Body token: AuthToken): Call<AuthToken>
}
