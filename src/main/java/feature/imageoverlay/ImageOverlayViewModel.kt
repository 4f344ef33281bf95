package feature.imageoverlay

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import base.DismissHandler
import kotlinx.coroutines.delay

class ImageOverlayViewModel : DismissHandler() {
    /** Emits once the overlay has been shown for three seconds, which closes it. */
    val loading: LiveData<Boolean> = liveData {
        delay(3000)
        emit(true)
    }
}
