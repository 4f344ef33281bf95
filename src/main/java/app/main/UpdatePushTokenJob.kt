package app.main

import ext.dataOrNull
import ext.edit
import logging.Logger
import preferences.PreferencesHolder

class UpdatePushTokenJob(private val viewModel: MainViewModel, private val pushToken: String) {
    /**
     * Update the backend with the latest push token
     */
    suspend fun invokeSuspend() {
        val savedToken = viewModel.pushTokenRepository.updatePushToken(pushToken).dataOrNull()

        // The token is saved locally only after the backend accepts it, so a failed update leaves
        // the saved token untouched.
        if (savedToken != null) {
            PreferencesHolder.defaultPreferences.edit { putString("PUSH_TOKEN", pushToken) }

            Logger.log("PUSH_TOKEN: %s", "<redacted>")
        }
    }
}
