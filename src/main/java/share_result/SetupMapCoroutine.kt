/*
 * Requests the fragment's map asynchronously through RaceMapCallback. It passes a lambda that
 * starts observing the view model's race with RaceChangeObserver, tied to the view lifecycle.
 */
package share_result

import callbacks.RaceMapCallback
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class SetupMapCoroutine(private val fragment: ShareResultFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val onMapReady = {
            (fragment.viewModel as ShareResultViewModel).race.observe(fragment.viewLifecycleOwner, RaceChangeObserver(fragment))
        }
        val mapView = fragment.mapView
        // Without a map view nothing is requested, so races are never observed.
        if (mapView != null) {
            mapView.getMapAsync(RaceMapCallback(fragment, onMapReady))
        }
    }
}
