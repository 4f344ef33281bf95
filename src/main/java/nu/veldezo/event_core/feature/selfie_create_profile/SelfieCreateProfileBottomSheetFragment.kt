/*
 * Shows the selfie profile content in a bottom sheet that opens fully expanded with no collapsed
 * step. Once the view exists, it stops the content layout's transitions from animating parent
 * views. It then passes two signals to ProfileObserver: the event view model's requestDismiss as
 * index 0 and the content model's trigger as index 1.
 */
package nu.veldezo.event_core.feature.selfie_create_profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.databinding.TitledContentBindingBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.observeBoolean
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import content.ContentModel
import selfieprofile.ProfileObserver

class SelfieCreateProfileBottomSheetFragment :
    EventBaseBottomSheetFragment<ContentModel, TitledContentBindingBase>(
        R.layout.fragment_selfie_create_profile_bottom_sheet,
        ContentModel::class
    ) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps layout transitions inside content from also animating the sheet's parent views.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        eventViewModel.requestDismiss.observe(viewLifecycleOwner, ProfileObserver(this, 0))

        viewModel.trigger.observeBoolean(viewLifecycleOwner, ProfileObserver(this, 1))
    }
}
