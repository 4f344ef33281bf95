/*
 * Holds the Bugsnag client that BreadcrumbFragmentCallbacks reads; breadcrumbs are skipped while
 * it is null.
 */
package app.logging

import com.bugsnag.android.Client

object BugsnagHolder {
    var bugsnagClient: Client? = null
}
