package app.main

import app.analytics.AnalyticsLogger

/** A view model's analytics: [tracker] sends its events. */
class AnalyticsTracker(@JvmField val tracker: AnalyticsLogger)
