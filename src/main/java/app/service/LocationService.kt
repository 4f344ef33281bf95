/*
 * Retrofit endpoint that posts an image body to the location whose id fills the path.
 */
package app.service

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LocationService {
    @POST("locations/{id}/image")
    suspend fun uploadImage(@Path("id") id: Long, @Body image: RequestBody)
}
