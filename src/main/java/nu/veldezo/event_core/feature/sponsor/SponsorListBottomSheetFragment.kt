/*
 * Lists sponsors in a bottom sheet dialog that opens fully expanded. onViewCreated logs a partners
 * view event, creates an adapter whose item listener is bound to this fragment, and observes the
 * view model's sponsorClick stream with a fragment observer tied to the view lifecycle.
 */
package nu.veldezo.event_core.feature.sponsor

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsRequest
import app.analytics.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSponsorListBottomSheetBinding as SponsorListBinding
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import app.observers.FragmentObserver
import sponsor.SponsorAdapter
import sponsor.SponsorItemListener
import sponsors.SponsorsViewModel

class SponsorListBottomSheetFragment : EventBaseBottomSheetFragment<SponsorsViewModel, SponsorListBinding>(
    R.layout.fragment_sponsor_list_bottom_sheet,
    SponsorsViewModel::class
) {

    // Opens the sheet fully expanded, without a collapsed step
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Public and lateinit; a new adapter is made each time the view is created, so it must not be
     * read before onViewCreated.
     */
    lateinit var adapter: SponsorAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsRequest("partners_view", AnalyticsEvent.EventIdEvent()))

        // Keeps the container's layout transition from animating the sheet's parent views as its
        // children change.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        adapter = SponsorAdapter(SponsorItemListener(this))
        binding.recyclerView.adapter = adapter

        // The observer stops with the view lifecycle, so clicks are not delivered after the view
        // is destroyed.
        viewModel.sponsorClick.observe(viewLifecycleOwner, FragmentObserver(this))
    }
}
