package nu.veldezo.eventapp

import app.navigation.EventBaseApplication
import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin

class EventApplication : EventBaseApplication() {

    override fun onTerminate() {
        stopKoin()
        FirebaseApp.getApps(this).forEach { it.delete() }
        super.onTerminate()
    }
}
