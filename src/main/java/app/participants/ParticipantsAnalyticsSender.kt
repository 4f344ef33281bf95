/*
 * Holds the analytics logger for the participants screen.
 */
package app.participants

import app.analytics.AnalyticsLogger

class ParticipantsAnalyticsSender(val tracker: AnalyticsLogger)
