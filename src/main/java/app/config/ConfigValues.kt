/*
 * Reads the server settings from the given EventTypeChecker once, at construction, and exposes
 * them as ConfigSource properties. The remaining properties are fixed constants. Later changes in
 * the bridge are not reflected, because each value is copied into a field.
 */
package app.config

import config.EventTypeChecker
import app.source.ConfigSource

/**
 * Config values
 *
 */
class ConfigValues(configBridge: EventTypeChecker) : ConfigSource {
    /**
     * @see ConfigSource.baseUrl
     */
    override val baseUrl: String = configBridge.baseUrl()

    /**
     * Like baseUrl, this is read from the bridge only once, when the object is built.
     */
    override val sportIdBaseUrl: String = configBridge.sportIdBaseUrl()

    /**
     * @see ConfigSource.apiVersion
     */
    override val apiVersion: Int = configBridge.apiVersion()

    /**
     * @see ConfigSource.apiKey
     */
    override val apiKey: String = configBridge.apiKey()

    init {
        configBridge.apiKey()
    }

    /**
     * @see ConfigSource.acceptsLanguageHeader
     */
    override val acceptsLanguageHeader: Boolean = true

    /**
     * This custom getter has no backing field and returns false on every read. The two getters
     * below likewise always return null.
     */
    override val imageLoadPadding: Boolean
        get() = false

    override val analyticsBaseUrl: String?
        get() = null

    override val targetClass: Class<*>?
        get() = null
}
