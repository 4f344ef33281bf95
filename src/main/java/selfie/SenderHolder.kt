/*
 * Wraps an AnalyticsLogger, stored once in the read-only sender property.
 */
package selfie

import app.analytics.AnalyticsLogger

class SenderHolder(sender: AnalyticsLogger) {

    val sender: AnalyticsLogger

    init {
        this.sender = sender
    }
}
