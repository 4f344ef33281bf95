/*
 * A participant click callback that stores the clicked participant in the fragment view model's
 * selected live data.
 */
package following

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.following.FollowingFragment

class FollowingItemClickHandler(private val fragment: FollowingFragment) : (Participant) -> Unit {
    override fun invoke(participant: Participant) {
        fragment.viewModel.selected.value = participant
    }
}
