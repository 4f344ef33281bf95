package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import nu.veldezo.sportid.data.model.AuthToken
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import preferences.PreferencesHolder
import server.ApiServer
import java.time.Duration

/** The stand-in API server, started once; the app's base URL setting points at it. */
object StandIn {
    val server: ApiServer = ApiServer().start().also {
        System.setProperty("api_base_url", it.url)
        System.setProperty("sport_id_base_url", "${it.url}sport-id/")
    }
}

/** Starts Splash as a launcher does, with [extras] added, and waits until it has decided. */
fun launchSplash(configure: Intent.() -> Unit = {}): SplashActivity {
    StandIn.server
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).apply(configure)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    idleUntil { splash.isFinishing || splash.getString(R.string.splash_maintenance) in texts(splash) }
    return splash
}

/** Splash with event [eventId] opens the event's shell; [configure] adds to Splash's intent. */
fun launchShell(eventId: String = "12", configure: Intent.() -> Unit = {}): ActivityController<EventMainActivity> {
    val splash = launchSplash { putExtra("event_id", eventId); configure() }
    val shell = Robolectric.buildActivity(EventMainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
    idleUntil { shell.get().navController.currentDestination != null }
    return shell
}

/** Stores the stand-in account's token, as a sign-in does. */
/** The stand-in server's profile, which the tests read and restore. */
@Suppress("UNCHECKED_CAST")
val profile get() = StandIn.server.data["profile"] as MutableMap<String, Any?>

fun signIn() {
    PreferencesHolder.defaultPreferences.edit()
        .putString("token", PreferencesHolder.moshi.adapter(AuthToken::class.java).toJson(AuthToken("token-501", null))).commit()
}

fun idleUntil(timeoutMs: Long = 60_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** The first view in [view]'s tree whose text is [text], shown or not. */
fun findText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/** The texts the activity shows, top to bottom. */
fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
