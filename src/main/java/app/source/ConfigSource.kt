package app.source

/**
 * What the event API and the Sport-ID module are configured with.
 */
interface ConfigSource {
    val baseUrl: String
    val sportIdBaseUrl: String
    val apiVersion: Int
    val apiKey: String
    val acceptsLanguageHeader: Boolean
    val imageLoadPadding: Boolean
    val analyticsBaseUrl: String?
    val targetClass: Class<*>?
}
