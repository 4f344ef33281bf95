/*
 * Shows the participant_detail_after layout as a child page that shares its parent fragment's
 * ParticipantDetailViewModel through Koin, so it reads the same LiveData as the parent. Each new
 * view gets a fresh SplitsAdapter on the splits pager. Participant updates go to
 * ParticipantDetailAfterObserver, the selfie button gets its label, and isWaiting and stats drive
 * the bib row and bib text. The adapter is released in onDestroyView, so it exists only while a
 * view does.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import app.databinding.ParticipantDetailAfterBinding
import app.event.EventHolder
import app.participantdetail.ParticipantDetailViewModel
import app.participantdetail.SplitsAdapter
import app.participantdetail.ParticipantDetailAfterObserver
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.SelfieOverlayType
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.viewModel

class ParticipantDetailAfterFragment :
    EventBaseFragment<ParticipantDetailViewModel, ParticipantDetailAfterBinding>(
        R.layout.participant_detail_after,
        ParticipantDetailViewModel::class
    ) {

    // Shared with the parent fragment
    override val viewModel: ParticipantDetailViewModel by getKoin().viewModel(owner = {
        ViewModelOwner.from(
            requireParentFragment(),
            requireParentFragment()
        )
    })

    /**
     * Non-null only between onViewCreated and onDestroyView, and replaced with a new instance for
     * every view.
     */
    var adapter: SplitsAdapter? = null

    override fun onDestroyView() {
        // The pager's adapter is cleared before super.onDestroyView because binding is still
        // usable at this point.
        binding.pagerSplits.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SplitsAdapter()
        binding.pagerSplits.adapter = adapter
        // Participant changes are handled by ParticipantDetailAfterObserver, which is given this
        // fragment.
        viewModel.participant.observe(viewLifecycleOwner, ParticipantDetailAfterObserver(this))

        // Button text depends on the event's selfie overlay type
        binding.buttonSelfie.setText(EventHolder.selectedEvent?.selfieOverlayType
                ?.buttonTextRes ?: SelfieOverlayType.TRACX.buttonTextRes)

        // The bib row is hidden while waiting is true and shown when it is false.
        viewModel.isWaiting.observe(viewLifecycleOwner) { waiting ->
            binding?.layoutShowBibNumber?.isVisible = waiting.not()
        }

        // A null bibNumber counts as -1, so null or any negative number shows
        // participant_bib_unknown, while 0 or 1234 shows as "0" or "1234". Null stats leave the
        // previous text in place.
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
