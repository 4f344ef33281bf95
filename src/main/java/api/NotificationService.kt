package api

import nu.veldezo.event_core.data.model.Count
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/** The user's notifications. */
interface NotificationService {
    @GET("notifications/unread")
    suspend fun getUnreadCount(): Count

    @PUT("push-token")
    suspend fun updatePushToken(@Body body: Map<String, String>)
}
