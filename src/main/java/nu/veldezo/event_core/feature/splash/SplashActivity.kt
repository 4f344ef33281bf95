package nu.veldezo.event_core.feature.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsRequest
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import ext.edit
import ext.observeWith
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import preferences.EventIdEditor
import preferences.PreferencesHolder
import splash.SplashListener
import splash.SplashLoader
import splash.SplashViewModel

class SplashActivity : AppCompatActivity() {

    private val viewModel: SplashViewModel by viewModel()

    /**
     * Checks whether the intent's extras hold an "event_id" that parses as a number.
     */
    fun hasEventId(intent: Intent): Boolean {
        // False when the key is missing, when the value is not a String, or when it does not
        // parse, as with "abc".
        return intent.extras?.getString("event_id")?.toLongOrNull() != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.analytics.tracker.track(AnalyticsRequest("app_open", AnalyticsEvent.EmptyEvent.EMPTY))

        // The index selects which handler of the listener runs
        viewModel.openEvent.observeWith(this, SplashListener(this, 0))

        viewModel.showLoading.observeWith(this, SplashListener(this, 1))

        viewModel.showMaintenance.observeWith(this, SplashListener(this, 2))

        /*
         * Check if there is an event_id in intent data, and if there is store it
         */
        intent.data?.getQueryParameter("event_id")?.toLongOrNull()?.takeIf { it != -1L }?.let {
            PreferencesHolder.defaultPreferences.edit(action = EventIdEditor(it))
        }

        /*
         * Check if there is an event_id in intent extras, and if there is store it
         */
        intent.takeIf { hasEventId(it) }?.extras?.getString("event_id")?.toLongOrNull()
            ?.takeIf { it != -1L }?.let {
                PreferencesHolder.defaultPreferences.edit(action = EventIdEditor(it))
            }

        // Launched last, after any event id from the intent has been written and the observers
        // above are registered.
        viewModel.viewModelScope.launch(block = SplashLoader(viewModel, null))
    }
}
