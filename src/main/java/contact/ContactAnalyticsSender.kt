package contact

import app.analytics.AnalyticsLogger

/**
 * Holds the analytics logger and declares no methods of its own.
 */
class ContactAnalyticsSender(private val sender: AnalyticsLogger)
