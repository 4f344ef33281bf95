/*
 * Hands RemoteMessage instances to a freshly set up PushMessageService and inspects the shadow
 * NotificationManager, the intents behind posted notifications and the server's data. message
 * builds the bundle Firebase would deliver. posted looks a notification up by tag and id, and
 * opened reads the intent its content PendingIntent was made from. The tests cover a
 * participant-passed notification and its cancellation, an article notification opened through
 * SplashActivity, and a new push token uploaded only with a saved sign-in token. reset removes the
 * token and clears the recorded requests.
 */
package nu.veldezo.event_core.feature.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesHolder
import start.StandIn
import start.idleUntil
import start.launchSplash

@RunWith(RobolectricTestRunner::class)
class PushMessageServiceTest {
    private val server = StandIn.server
    /**
     * Shadow of the application's NotificationManager, shared by every service instance the test
     * creates.
     */
    private val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
    /**
     * The first seed participant serialised to JSON, sent as the participant value of the
     * messages.
     */
    private val anna = Moshi.Builder().build().adapter(Any::class.java).toJson((server.data["participants"] as List<*>)[0])

    @After
    fun reset() {
        PreferencesHolder.defaultPreferences.edit().remove("token").commit()
        server.requests.clear()
    }

    /**
     * Each call creates and sets up a new service instance.
     */
    private fun service() = Robolectric.setupService(PushMessageService::class.java)

    /** A message as Firebase hands it over: the data keys, and the notification keys when [title] is given. */
    private fun message(title: String?, vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        data.forEach { putString(it.first, it.second) }
        if (title != null) {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", title)
        }
    })

    /**
     * Returns null when no notification with that tag and id is posted.
     */
    private fun posted(tag: String, id: Int): Notification? = notifications.getNotification(tag, id)

    private fun Notification.opened(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun aPassedPushPostsALiveTrackingNotificationOpeningSplashWithTheTrackingActionUntilADataMessageCancelsIt() {
        // A titled message is a notification message. It is posted under its category as the tag,
        // with the participant's id 7 as the notification id.
        service().onMessageReceived(message("Anna passed 5 km", "category" to "participant_passed", "event_id" to "12", "participant" to anna))
        idleUntil { posted("participant_passed", 7) != null }

        val notification = posted("participant_passed", 7)!!
        assertEquals("live_tracking", notification.channelId)
        val opened = notification.opened()
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("12", opened.getStringExtra("event_id"))
        val action = opened.getParcelableExtra<NotificationAction>("extra_notification_action") as NotificationAction.LiveTracking
        // The live-tracking action carries the participant id 7 and race id 21 taken from the
        // participant data.
        assertEquals(7L to 21L, action.participantId to action.raceId)

        // The same category and participant without a title is data-only, and it removes the
        // notification posted above.
        service().onMessageReceived(message(null, "category" to "participant_passed", "participant" to anna))
        idleUntil { posted("participant_passed", 7) == null }
    }

    @Test
    fun anArticlePushOpensTheArticleThroughSplash() {
        service().onMessageReceived(message("Race night tips", "category" to "article", "event_id" to "12", "article_id" to "31", "notification_id" to "1"))
        // The article notification is expected under id -1, not its notification_id of 1.
        idleUntil { posted("article", -1) != null }
        service().onMessageReceived(message("Anna passed 5 km", "category" to "participant_passed", "event_id" to "12", "participant" to anna, "notification_id" to "2"))
        // A second notification under another tag must leave the article notification in place.
        idleUntil { posted("participant_passed", 7) != null }

        val notification = posted("article", -1)!!
        assertEquals("general", notification.channelId)
        // Launches the splash screen with the notification's extras. The splash screen must start
        // EventMainActivity carrying the article action for article 31.
        val splash = launchSplash { putExtras(notification.opened()) }
        val shell = shadowOf(splash).nextStartedActivity
        assertEquals(EventMainActivity::class.java.name, shell.component!!.className)
        assertEquals(31L, (shell.getParcelableExtra<NotificationAction>("extra_notification_action") as NotificationAction.Article).articleId)
    }

    @Test
    fun aNewTokenUploadsOnlyWhenSignedIn() {
        service().onNewToken("token-anonymous")
        // Without a saved sign-in token, the new push token is not stored.
        assertNull(PreferencesHolder.pushToken)

        // The sign-in token is saved as JSON with first and second fields before the next token
        // arrives.
        PreferencesHolder.defaultPreferences.edit().putString("token", """{"first":"signed-in","second":null}""").commit()
        service().onNewToken("token-signed-in")
        idleUntil { PreferencesHolder.pushToken == "token-signed-in" }
        assertEquals("token-signed-in", server.data["push_token"])
        // Once signed in, the token is stored locally, and the server receives it through exactly
        // one PUT.
        assertEquals(1, server.requests.count { it.startsWith("PUT") })
    }
}
