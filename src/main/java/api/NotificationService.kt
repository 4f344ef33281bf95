package api

import nu.veldezo.event_core.data.model.Count
import retrofit2.http.GET

/** The user's notifications. */
interface NotificationService {
    @GET("notifications/unread")
    suspend fun getUnreadCount(): Count
}
