package network

import auth.AuthInterceptor
import app.source.ConfigSource
import java.util.Locale
import okhttp3.OkHttpClient

/** The event API's HTTP client: every request carries the API key, the signed-in user's token and, if [config] asks, the language. */
class HttpClientProvider(val config: ConfigSource) {
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder().header("X-Api-Key", config.apiKey)
            if (config.acceptsLanguageHeader) {
                request.header("Accept-Language", Locale.getDefault().toLanguageTag())
            }
            chain.proceed(request.build())
        }
        .addInterceptor(AuthInterceptor())
        .build()
}
