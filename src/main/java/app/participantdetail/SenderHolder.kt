/*
 * Holds one AnalyticsLogger, exposed as the read-only sender property.
 */
package app.participantdetail

import app.analytics.AnalyticsLogger

class SenderHolder(val sender: AnalyticsLogger)
