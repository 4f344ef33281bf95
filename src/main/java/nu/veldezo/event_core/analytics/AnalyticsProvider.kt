/*
 * Names the available analytics providers. FIREBASE is its only constant.
 */
package nu.veldezo.event_core.analytics

enum class AnalyticsProvider {
    FIREBASE,
}
