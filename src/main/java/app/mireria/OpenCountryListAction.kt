/*
 * Navigates from the events overview to the country list by passing the fragment's navController
 * and the country-list action id to ActionNavigationHelper.navigateToAction.
 */
package app.mireria

import app.eventmain.ActionNavigationHelper
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R.id as ViewIds
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

class OpenCountryListAction(private val fragment: MireRiaFragment) : () -> Unit {
    override fun invoke() {
        ActionNavigationHelper.navigateToAction(
            fragment.navController,
            "navController",
            ViewIds.action_events_overview_to_countryListFragment,
            fragment.navController
        )
    }
}
