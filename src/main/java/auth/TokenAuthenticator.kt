/*
 * OkHttp calls authenticate when a response asks for authentication; it refreshes the stored token
 * once and retries the request with it, or returns null to give up.
 */
package auth

import app.di2.SportIdKoinComponent
import app.service.AuthenticationService
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.inject

class TokenAuthenticator : Authenticator, SportIdKoinComponent {
    /**
     * Resolved lazily from the Sport-ID Koin container on first use.
     */
    private val authenticationService: AuthenticationService by inject()

    override fun authenticate(route: Route?, response: Response): Request? {
        val token = storedAuthToken() ?: return null
        // A prior response means this request was already retried, and a failing refresh call must
        // not trigger another refresh; both end here, avoiding a loop.
        if (response.priorResponse != null || response.request.url.encodedPath.endsWith("/token/refresh")) return null
        // execute runs synchronously; a null body ends the retry.
        val refreshed = authenticationService.refreshToken(token).execute().body() ?: return null
        storeAuthToken(refreshed)
        return response.request.withAuthToken(refreshed)
    }
}
