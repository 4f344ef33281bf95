package bus

import android.net.Uri
import observers.EventLiveData

/** Events for every screen of the app: the deep links to open. */
object GlobalEvents {
    val deepLinks = EventLiveData<Uri>()
}
