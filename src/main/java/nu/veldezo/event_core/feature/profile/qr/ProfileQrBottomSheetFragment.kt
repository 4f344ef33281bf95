/*
 * Shows a bottom sheet that always opens fully expanded and records a show_qr_view analytics event
 * when its view is created. It then connects four LiveData sources to observers that update the
 * sheet. The shared event view model's profile goes to a ProfileQrProfileObserver. This fragment's
 * visibility, loading and QR code values each go to a ProfileQrObserver built with its own index.
 */
package nu.veldezo.event_core.feature.profile.qr

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.analytics.AnalyticsEvent
import app.databinding.FragmentProfileQrBottomSheetBinding
import ext.observeBoolean
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import app.profile.qr.ProfileQrObserver
import profileqr.ProfileQrProfileObserver
import profileqr.ProfileQrViewModel

class ProfileQrBottomSheetFragment : EventBaseBottomSheetFragment<ProfileQrViewModel, FragmentProfileQrBottomSheetBinding>(
    R.layout.fragment_profile_qr_bottom_sheet, ProfileQrViewModel::class
) {

    /**
     * Force the bottom sheet to be expanded
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        (this as BottomSheetDialog).also {
            // Skipping the collapsed state means a downward drag hides the sheet instead of
            // stopping half-open. With the expanded state set below, the sheet is never shown at
            // its collapsed height.
            it.behavior.skipCollapsed = true
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsRequest("show_qr_view", AnalyticsEvent.EventIdEvent()))

        // Stops layout-change animations in the QR container from also animating its parents, so
        // size changes inside it do not animate the sheet around it.
        binding.qrContainer.layoutTransition.setAnimateParentHierarchy(false)

        eventViewModel.profile.observe(viewLifecycleOwner, ProfileQrProfileObserver(this))
        viewModel.isVisible.observeBoolean(viewLifecycleOwner, ProfileQrObserver(this, DEFAULT_POSITION))
        viewModel.isLoading.observeBoolean(viewLifecycleOwner, ProfileQrObserver(this, DEFAULT_POSITION + 1))
        viewModel.qrCode.observe(viewLifecycleOwner, ProfileQrObserver(this, DEFAULT_POSITION + 2))
    }

    companion object {
        /**
         * Base for the observer indices: the visibility, loading and QR code observers get 0, 1
         * and 2.
         */
        const val DEFAULT_POSITION = 0
    }
}
