package shortcuts

import androidx.lifecycle.MutableLiveData
import app.main.AnalyticsTracker
import app.observers.FragmentObserver
import app.repository.ShortcutRepository
import base.DismissHandler
import nu.veldezo.event_core.data.model.Shortcut

/** A custom shortcut, loaded each time [shortcutId] is set; [isSaving] is true while the call runs. */
class ShortcutDetailViewModel(val shortcutRepository: ShortcutRepository, val analytics: AnalyticsTracker) : DismissHandler() {
    val shortcutId = MutableLiveData<Long>()
    val shortcut = MutableLiveData<Shortcut>()
    val isEnabled = MutableLiveData<Boolean>()
    val isSaving = MutableLiveData<Boolean>()

    init {
        shortcutId.observeForever(FragmentObserver(this))
    }
}
