/*
 * Shows contact details in a bottom sheet dialog. The sheet skips the collapsed state. On view
 * creation it logs a contact_view analytics event and turns off parent animation on the sheet's
 * layout transition. Updates to the view model's contactInfo go to a ContactInfoObserver that
 * holds this fragment.
 */
package nu.veldezo.event_core.feature.contact

import app.analytics.AnalyticsEvent
import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import contact.ContactInfoObserver
import contact.ContactViewModel
import app.databinding.FragmentContactBottomSheetBinding as ContactBottomSheetBinding
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment

class ContactBottomSheetFragment :
    EventBaseBottomSheetFragment<ContactViewModel, ContactBottomSheetBinding>(
        R.layout.fragment_contact_bottom_sheet,
        ContactViewModel::class
    ) {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.apply {
                // With skipCollapsed set, a drag down from expanded hides the sheet directly
                // instead of stopping at the peek height.
                skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so each time the view is rebuilt a new event is logged.
        viewModel.analytics.tracker.track(AnalyticsRequest("contact_view", AnalyticsEvent.EventIdEvent()))

        // Keeps animated size changes inside the sheet from also animating its ancestors in the
        // dialog.
        binding.bottomSheet.layoutTransition.setAnimateParentHierarchy(false)

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed.
        viewModel.contactInfo.observe(viewLifecycleOwner, ContactInfoObserver(this))
    }

}
