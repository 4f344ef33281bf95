/*
 * Shows the participant_detail_during layout as a child page that shares the parent fragment's
 * ParticipantDetailViewModel through Koin. Each new view gets a fresh SplitsAdapter on its splits
 * pager. Participant updates go to ParticipantDetailDuringObserver2, isWaiting controls the
 * waiting layout, and stats fills in the bib text. The adapter and pager link are dropped in
 * onDestroyView, so the adapter exists only while a view does.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import app.databinding.ParticipantDetailDuringBinding
import app.participantdetail.ParticipantDetailViewModel
import app.participantdetail.SplitsAdapter
import app.participantdetail.ParticipantDetailDuringObserver2
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.viewModel

class ParticipantDetailDuringFragment :
    EventBaseFragment<ParticipantDetailViewModel, ParticipantDetailDuringBinding>(
        R.layout.participant_detail_during,
        ParticipantDetailViewModel::class
    ) {

    // Shared with the parent fragment
    override val viewModel: ParticipantDetailViewModel by getKoin().viewModel(owner = {
        ViewModelOwner.from(requireParentFragment(), requireParentFragment())
    })

    /**
     * Non-null only between onViewCreated and onDestroyView, and replaced for every new view.
     */
    var adapter: SplitsAdapter? = null

    override fun onDestroyView() {
        // The adapter is cleared before super.onDestroyView, while binding can still be used.
        binding.pagerSplits.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SplitsAdapter()
        binding.pagerSplits.adapter = adapter
        // Participant changes are handled by ParticipantDetailDuringObserver2, which receives this
        // fragment.
        viewModel.participant.observe(viewLifecycleOwner, ParticipantDetailDuringObserver2(this))

        // layoutWaiting is hidden while waiting is true.
        viewModel.isWaiting.observe(viewLifecycleOwner) { waiting ->
            binding?.layoutWaiting?.isVisible = waiting.not()
        }

        // A null bibNumber counts as -1, so null or a negative number shows
        // participant_bib_unknown and 0 or above shows the number. Null stats leave the text
        // unchanged.
        viewModel.stats.observe(viewLifecycleOwner, Observer { stats ->
            stats?.let {
                // Bib
                binding?.textBib?.text =
                    if ((it.bibNumber ?: -1) > -1) it.bibNumber.toString()
                    else requireContext().getString(R.string.participant_bib_unknown)
            }
        })
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
