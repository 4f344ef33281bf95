/*
 * Stores the auth token as JSON in the default preferences and adds it as a Bearer header to
 * outgoing OkHttp requests; TokenAuthenticator reuses these helpers for a refreshed token.
 */
package auth

import ext.editPreferences
import nu.veldezo.sportid.data.model.AuthToken
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import preferences.PreferencesHolder

/**
 * Null when no token is stored, and also when fromJson returns null.
 */
internal fun storedAuthToken(): AuthToken? = PreferencesHolder.defaultPreferences.getString("token", null)?.let {
    PreferencesHolder.moshi.adapter(AuthToken::class.java).fromJson(it)
}

internal fun storeAuthToken(token: AuthToken) = PreferencesHolder.defaultPreferences.editPreferences(true) {
    putString("token", PreferencesHolder.moshi.adapter(AuthToken::class.java).toJson(token))
}

/**
 * header replaces any Authorization header already on the request; only token.first is sent.
 */
internal fun Request.withAuthToken(token: AuthToken): Request =
    newBuilder().header("Authorization", "Bearer ${token.first}").build()

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Without a stored token the request goes out unchanged.
        val token = storedAuthToken() ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().withAuthToken(token))
    }
}
