/*
 * Coroutine block that requests a new layout pass for the detail sheet's sport chips view each
 * time it runs.
 */
package app.race

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class SportChipsLayoutJob(private val fragment: EventDetailBottomSheetFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.sportChips.requestLayout()
    }

}
