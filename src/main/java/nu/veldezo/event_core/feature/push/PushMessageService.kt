/*
 * Turns Firebase push messages into Android notifications and sends new push tokens to the server.
 * A message with a notification payload is matched on its "category" data value to a channel and a
 * tap action. It may parse participant JSON or an article id, loads the event from the network or
 * the cache, and builds a PendingIntent to SplashActivity that carries the event id, notification
 * id and action. The notification is posted with the category as tag and the id from
 * getNotificationId, so a later data-only message with the same category and data cancels that
 * notification. The service is its own LifecycleOwner so its coroutines run in lifecycleScope, and
 * its dependencies are injected lazily through Koin.
 */
package nu.veldezo.event_core.feature.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import app.event.EventHolder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import com.squareup.moshi.Moshi
import dao.LivePassingDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.splash.SplashActivity
import nu.veldezo.shared.data.network.Status
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import preferences.PreferencesHolder
import app.repository.EventRepository
import app.repository.ParticipantsRepository
import repository.SettingsRepository
import repository.TokenRepository
import session.Session
import timber.log.Timber

class PushMessageService : FirebaseMessagingService(), LifecycleOwner, KoinComponent {

    companion object {
        const val NO_ID = 0
    }

    /**
     * Drives the service's Lifecycle; its pre-super hooks must run before the matching super calls
     * so lifecycleScope is created and later cancelled at the right points, which stops coroutines
     * still running at onDestroy.
     */
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    override fun getLifecycle(): Lifecycle = lifecycleDispatcher.lifecycle

    override fun onCreate() {
        lifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onDestroy() {
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    private val moshi: Moshi by inject()
    private val eventRepository: EventRepository by inject()
    private val serviceRepository: LivePassingDao by inject()
    private val participantRepository: ParticipantsRepository by inject()
    private val tokenRepository: TokenRepository by inject()
    private val settingsRepository: SettingsRepository by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification

        // Data-only message: no notification payload to show
        if (notification == null) {
            val data = message.data
            val category = data["category"] ?: return
            // A message without a category is ignored; otherwise the id is found off the main
            // thread because participant categories parse JSON to find it.
            lifecycleScope.launch(Dispatchers.IO) {
                val notificationId = getNotificationId(data)
                // Uses the same tag and id that notify used below, so only the notification
                // previously posted for this category (and participant) is removed.
                NotificationManagerCompat.from(this@PushMessageService)
                    .cancel(category, notificationId.toInt())
            }
        } else {
            // Runs on lifecycleScope's default main dispatcher; getParticipant and the
            // repositories move their own work off it.
            lifecycleScope.launch {
                // A null result, for example a "new_passing" message or an unparsable participant,
                // posts nothing.
                val pushNotification = createNotification(message) ?: return@launch
                val data = message.data

                NotificationManagerCompat.from(this@PushMessageService).notify(
                    data["category"],
                    getNotificationId(data).toInt(),
                    pushNotification
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        lifecycleScope.launch {
            // Only upload the token when there is a session or an invitation
            if (!Session.isLoggedIn && Session.invitedEventId == null) return@launch

            val response = tokenRepository.updatePushToken(token)
            when (response.status) {
                Status.SUCCESS -> {
                    // The token is stored locally only after the server accepted it, so a failed
                    // upload leaves the old stored value in place.
                    PreferencesHolder.pushToken = token
                    Timber.i("Push token successfully sent to server")
                }

                Status.ERROR -> {
                    val error = response.error
                    // Falls back to "Unknown" when the response has no error or the error has no
                    // display message.
                    val message = error?.getDisplayMessage(this@PushMessageService)
                        ?: "Unknown"
                    Timber.w("Push token failed sending to server with message: $message")
                }

                else -> Unit
            }
        }
    }

    // Stable id per category; participant categories use the participant's id
    private suspend fun getNotificationId(data: Map<String, String>): Long {
        // Worked example: "general" gives -2L, and toInt keeps -2. The else value Long.MIN_VALUE
        // keeps only its low 32 bits in toInt, which gives 0. A participant message with no
        // parsable participant also gives 0.
        return when (data["category"]) {
            "participant_passed", "participant_started", "participant_finished" ->
                getParticipant(data)?.id ?: 0L
            "article" -> -1L
            "general" -> -2L
            "official_results" -> -3L
            else -> Long.MIN_VALUE
        }
    }

    private suspend fun createNotification(message: RemoteMessage): Notification? {
        val data = message.data
        val category = data["category"]
        val eventId = data["event_id"]?.toLongOrNull()
        // A missing or non-numeric notification_id becomes -1, which is then used as the
        // PendingIntent request code.
        val notificationId = data["notification_id"]?.toIntOrNull() ?: -1

        return when (category) {
            "new_passing" -> null
            "participant_passed", "participant_started" -> {
                val participant = getParticipant(data) ?: return null
                // The parsed participant is stored before the notification is built, so the screen
                // opened by the tap can find it locally.
                participantRepository.saveParticipant(participant)
                val pendingIntent = createPendingIntent(
                    notificationId,
                    eventId,
                    NotificationAction.LiveTracking(participant.id, participant.race_id)
                )
                notifyPushMessage("live_tracking", message.notification, pendingIntent)
            }
            "participant_finished" -> {
                val participant = getParticipant(data) ?: return null
                participantRepository.saveParticipant(participant)
                val pendingIntent = createPendingIntent(
                    notificationId,
                    eventId,
                    NotificationAction.ParticipantResult(participant.id)
                )
                notifyPushMessage("live_tracking", message.notification, pendingIntent)
            }
            "article" -> {
                val articleId = data["article_id"]?.toLongOrNull() ?: return null
                val pendingIntent = createPendingIntent(
                    notificationId,
                    eventId,
                    NotificationAction.Article(articleId)
                )
                notifyPushMessage("general", message.notification, pendingIntent)
            }
            "general" -> {
                val pendingIntent = createPendingIntent(notificationId, eventId, null)
                notifyPushMessage("general", message.notification, pendingIntent)
            }
            "official_results" -> {
                val pendingIntent = createPendingIntent(
                    notificationId,
                    eventId,
                    NotificationAction.OfficialResults
                )
                notifyPushMessage("general", message.notification, pendingIntent)
            }
            else -> {
                // Unknown categories skip the event lookup and open the splash screen with request
                // code 0, so they all share one PendingIntent.
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    Intent(this, SplashActivity::class.java),
                    0
                )
                notifyPushMessage("general", message.notification, pendingIntent)
            }
        }
    }

    private fun notifyPushMessage(
        channel: String,
        notification: RemoteMessage.Notification?,
        pendingIntent: PendingIntent?,
    ): Notification {
        return NotificationCompat.Builder(this, channel)
            .apply {
                setSmallIcon(R.drawable.push_logo)
                setColor(ContextCompat.getColor(this@PushMessageService, R.color.notification_color))
                // With no notification payload, title and body are both null.
                setContentTitle(notification?.title)
                setContentText(notification?.body)
                setAutoCancel(true)
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // Without an intent, for example when the event could not be loaded, tapping only
                // dismisses the notification because of auto-cancel.
                if (pendingIntent != null) {
                    setContentIntent(pendingIntent)
                }
            }.build()
    }

    private suspend fun createPendingIntent(
        notificationId: Int, eventId: Long?, action: NotificationAction?
    ): PendingIntent? {
        // Returns null when the message has no event_id or the event is neither fetchable nor
        // cached.
        val event = getEvent(eventId ?: return null) ?: return null

        val intent = Intent(
            this, SplashActivity::class.java
        ).apply {
            putExtra("event_id", event.id.toString())
            putExtra("notification_id", notificationId.toString())
            // Prefers the in-memory selected event, then the stored one. A stored -1 counts as no
            // selection.
            val selectedEventId = EventHolder.selectedEvent?.id
                ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L }
                ?: -1L
            // True whenever the pushed event differs from the selected one. With no selection the
            // value is -1, so any real event id gives true and the app clears its cache before
            // opening.
            putExtra("extra_clear_cache", eventId != selectedEventId)
            putExtra("extra_notification_action", action)
            // Clears the existing task so the app restarts at the splash screen with these extras.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // The notification id is the request code, so each notification keeps its own
        // PendingIntent; FLAG_UPDATE_CURRENT replaces extras only for the same id.
        return PendingIntent.getActivity(
            this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private suspend fun getEvent(id: Long): Event? {
        val responseEvent = eventRepository.retrieveEvent(id)
        // A failed fetch, or a success with null data, falls back to the cached copy of the event.
        return when (responseEvent.status) {
            Status.SUCCESS -> responseEvent.data
            Status.ERROR -> null
        } ?: eventRepository.getCachedEvent(id)
    }

    private suspend fun getParticipant(map: Map<String, String>): Participant? =
        withContext(Dispatchers.IO) {
            // A missing "participant" key gives null, so participant notifications are skipped and
            // their notification id falls back to 0.
            val participant = map["participant"] ?: return@withContext null
            val participantAdapter = moshi.adapter(Participant::class.java)

            participantAdapter.fromJson(participant)
        }
}
