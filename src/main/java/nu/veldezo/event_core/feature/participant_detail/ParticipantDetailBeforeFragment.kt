/*
 * Shows the participant_detail_before layout as a child page that shares the parent fragment's
 * ParticipantDetailViewModel through Koin. It passes participant updates to
 * ParticipantDetailBeforeObserver and switches between two waiting layouts from isWaiting. It
 * keeps no per-view state, so it has no onDestroyView cleanup.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.observe
import app.databinding.ParticipantDetailBeforeBinding
import app.participantdetail.ParticipantDetailBeforeObserver
import app.participantdetail.ParticipantDetailViewModel
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.viewModel

class ParticipantDetailBeforeFragment :
    EventBaseFragment<ParticipantDetailViewModel, ParticipantDetailBeforeBinding>(
        R.layout.participant_detail_before,
        ParticipantDetailViewModel::class
    ) {

    // Shared with the parent fragment
    override val viewModel: ParticipantDetailViewModel by getKoin().viewModel(owner = {
        ViewModelOwner.from(requireParentFragment(), requireParentFragment())
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.participant.observe(viewLifecycleOwner, ParticipantDetailBeforeObserver(this))
        // The two layouts never show together: when waiting is true, layoutWaitingNumber is shown
        // and layoutWaiting hidden, and when it is false the reverse applies.
        viewModel.isWaiting.observe(viewLifecycleOwner) { waiting ->
            binding?.layoutWaitingNumber?.isVisible = waiting
            binding?.layoutWaiting?.isVisible = waiting.not()
        }
    }
}
