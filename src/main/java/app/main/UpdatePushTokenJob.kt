/*
 * Sends a push token to the backend and records it locally only when the call yields a saved
 * token; being a suspend (CoroutineScope) -> Unit, an instance can be passed straight to launch.
 */
package app.main

import ext.dataOrNull
import ext.edit
import kotlinx.coroutines.CoroutineScope
import preferences.PreferencesHolder
import timber.log.Timber
import kotlin.coroutines.Continuation

class UpdatePushTokenJob(
    private val viewModel: MainViewModel,
    private val pushToken: String,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Update the backend with the latest push token
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val savedToken = viewModel.pushTokenRepository.updatePushToken(pushToken).dataOrNull()

        if (savedToken != null) {
            // The token that was sent is stored, not the one returned, and a failed update leaves
            // any earlier PUSH_TOKEN value untouched.
            PreferencesHolder.defaultPreferences.edit { putString("PUSH_TOKEN", pushToken) }

            Timber.d("PUSH_TOKEN: %s", "<redacted>")
        }
    }
}
