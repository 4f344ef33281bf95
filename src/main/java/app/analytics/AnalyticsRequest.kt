package app.analytics

import nu.veldezo.event_core.analytics.AnalyticsProvider

/**
 * An analytics request: the event or user-property name, its value and the providers that
 * receive it.
 */
class AnalyticsRequest(val name: String, val value: Any, val providers: List<AnalyticsProvider> = listOf(AnalyticsProvider.FIREBASE)) {

    constructor(name: String, value: Any, providers: List<AnalyticsProvider>?, defaults: Int) :
        this(name, value, if (providers == null || defaults and 4 != 0) listOf(AnalyticsProvider.FIREBASE) else providers)
}
