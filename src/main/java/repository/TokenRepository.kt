package repository

import api.NotificationService
import ext.apiCall

/** The device's push token at the event API. */
class TokenRepository(private val notificationService: NotificationService) {
    suspend fun updatePushToken(token: String) = apiCall { notificationService.updatePushToken(mapOf("token" to token)) }
}
