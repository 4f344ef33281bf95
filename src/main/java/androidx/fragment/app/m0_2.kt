package androidx.fragment.app

import nu.veldezo.event_core.analytics.AnalyticsProvider

/**
 * An analytics request: the event or user-property name [h], its value [i] and the providers [j]
 * that receive it.
 */
class m0_2(val h: String, val i: Any, val j: List<AnalyticsProvider> = listOf(AnalyticsProvider.FIREBASE)) {

    constructor(h: String, i: Any, j: List<AnalyticsProvider>?, defaults: Int) :
        this(h, i, if (j == null || defaults and 4 != 0) listOf(AnalyticsProvider.FIREBASE) else j)
}
