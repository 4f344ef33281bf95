package following

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.ParticipantDetailBottomSheetDirections
import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.following.FollowingFragment

/** [kind] 0 opens a picked participant, 1 lists the followed ones, 2 shows the empty text, 3 the refresh spinner, 4 the banner, 5 follows the picked way to add someone. */
class FollowingObserver(private val fragment: FollowingFragment, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.navController.navigateSafely((value as Participant).destination)
            1 -> fragment.participantAdapter?.submit(value as List<Participant>)
            2 -> fragment.binding.emptyText.visibility = if (value == true) View.VISIBLE else View.GONE
            3 -> fragment.binding.swipeRefresh.isRefreshing = value == true
            4 -> fragment.binding.banner.visibility = if (value == true) View.VISIBLE else View.GONE
            else -> {
                // A code scanned from here opens the participant it names.
                fragment.setFragmentResultListener("request_scanned_qr") { _, bundle ->
                    fragment.navController.navigateSafely(ParticipantDetailBottomSheetDirections(bundle.getLong("extra_participant_id")))
                }
                fragment.navController.navigateSafely(ActionOnlyNavDirections(value as Int))
            }
        }
    }
}
