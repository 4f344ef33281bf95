/*
 * Shows a bottom sheet where the user connects a start number to their profile. It opens fully
 * expanded and logs a view event. It then wires view-model streams to observers that receive the
 * fragment: the start number value, the connect, error and success events, and the loading,
 * input-valid and connected flags. The shake animation is loaded before any observer is
 * registered, so it is ready by the time observers run.
 */
package nu.veldezo.event_core.feature.profile.start_number

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import app.analytics.AnalyticsRequest
import app.analytics.AnalyticsEvent
import androidx.navigation.NavArgsLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentProfileStartNumberBottomSheetBinding
import ext.observeBoolean
import ext.observeValue
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import startnumber.ProfileStartNumberArgs
import app.profile2.ProfileStartNumberObserver
import app.profile2.ProfileStartNumberViewModel
import app.profile2.StartNumberCallback

class ProfileStartNumberBottomSheetFragment : EventBaseBottomSheetFragment<ProfileStartNumberViewModel, FragmentProfileStartNumberBottomSheetBinding>(
    R.layout.fragment_profile_start_number_bottom_sheet,
    ProfileStartNumberViewModel::class
) {

    /**
     * Resolved lazily from the fragment's arguments bundle on first read; reading it when the
     * fragment has no arguments throws IllegalStateException.
     */
    private val navArgs: ProfileStartNumberArgs by NavArgsLazy(ProfileStartNumberArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shakeAnimation: Animation

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Starting in STATE_EXPANDED with skipCollapsed means the sheet opens at full height, and
        // a downward drag hides it instead of stopping at the collapsed peek height.
        dialog.behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning to this sheet after its view is rebuilt logs
        // the view event again.
        viewModel.analytics.tracker.track(AnalyticsRequest("connect_start_number_view", AnalyticsEvent.EventIdEvent()))

        // Remove layout transitions from parent
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        // Each of these layouts must declare a layout transition, or layoutTransition is null and
        // this call throws. Turning off parent-hierarchy animation keeps visibility changes inside
        // a container from animating its ancestors.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)
        binding.startNumberLayout.container.layoutTransition.setAnimateParentHierarchy(false)

        // Loaded here rather than at construction because it needs a live context.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        // Hide the loader and show the content
        binding.loader.isVisible = false
        binding.content.isVisible = true

        // All observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are registered again on the next onViewCreated.
        eventViewModel.event.observe(viewLifecycleOwner, StartNumberCallback(this))

        // Each source gets its own ProfileStartNumberObserver instance with a distinct integer,
        // numbered 0 through 6 across the seven registrations.
        viewModel.startNumber.observeValue(viewLifecycleOwner, ProfileStartNumberObserver(this, 0))

        viewModel.connectEvent.observe(viewLifecycleOwner, ProfileStartNumberObserver(this, 1))
        viewModel.errorEvent.observe(viewLifecycleOwner, ProfileStartNumberObserver(this, 2))
        viewModel.successEvent.observe(viewLifecycleOwner, ProfileStartNumberObserver(this, 3))

        viewModel.isLoading.observeBoolean(viewLifecycleOwner, ProfileStartNumberObserver(this, 4))
        viewModel.isInputValid.observeBoolean(viewLifecycleOwner, ProfileStartNumberObserver(this, 5))
        viewModel.isConnected.observeBoolean(viewLifecycleOwner, ProfileStartNumberObserver(this, 6))
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }
}
