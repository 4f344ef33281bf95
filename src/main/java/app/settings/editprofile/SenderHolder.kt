/*
 * Holds a single AnalyticsLogger, exposed as tracker, for the settings view model.
 */
package app.settings.editprofile

import app.analytics.AnalyticsLogger

class SenderHolder(val tracker: AnalyticsLogger)
