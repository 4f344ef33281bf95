package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import preferences.PreferencesHolder
import splash.SplashTarget
import java.io.File

/**
 * The start (README "Start"): runs the app against the stand-in server from Splash on, with an event
 * stored as chosen before, follows the activities it starts, prints the texts on screen and saves
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest {

    @Test
    fun start() {
        println("Stand-in API server: ${StandIn.server.url}")
        // The event chosen on an earlier run: Splash opens it
        PreferencesHolder.defaultPreferences.edit().putLong("selected_event_id", 12L).commit()
        var activity: Activity = launchSplash()
        println("Splash: ${texts(activity)}")
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            val name = next.component!!.className
            println("${activity.javaClass.simpleName} opens $name" +
                (SplashTarget.values().find { it.activity.name == name }?.let { " (Splash decided $it)" } ?: ""))
            val type = runCatching { Class.forName(name).asSubclass(Activity::class.java) }.getOrNull()
                ?: break.also { println("$name is not in the build yet") }
            activity = Robolectric.buildActivity(type, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("${type.simpleName}: ${texts(activity)}")
        }
        println("Server received: ${StandIn.server.requests}")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
