/*
 * Holds a single AnalyticsLogger in a read-only property for passing along.
 */
package app.profile

import app.analytics.AnalyticsLogger

class SenderHolder(val sender: AnalyticsLogger)
