/*
 * Holds the analytics logger for the contact screen.
 */
package contact

import app.analytics.AnalyticsLogger

class ContactAnalyticsSender(val tracker: AnalyticsLogger)
