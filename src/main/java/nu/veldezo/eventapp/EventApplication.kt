/*
 * On onTerminate it stops Koin, closes the separate SportIdKoinHolder app if one exists, and
 * deletes every Firebase app before the base class's teardown.
 */
package nu.veldezo.eventapp

import app.di2.SportIdKoinHolder
import app.navigation.EventBaseApplication
import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin

class EventApplication : EventBaseApplication() {

    override fun onTerminate() {
        stopKoin()
        SportIdKoinHolder.koinApp?.close()
        FirebaseApp.getApps(this).forEach { it.delete() }
        super.onTerminate()
    }
}
