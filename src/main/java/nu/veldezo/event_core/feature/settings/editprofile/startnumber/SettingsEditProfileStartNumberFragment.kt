/*
 * Shows the form for editing a start number by binding the view model's LiveData to the layout,
 * with all wiring done once in onViewCreated against the view's lifecycle. A save that reports
 * success navigates back. The loading flag shows or hides the progress overlay. An error shakes
 * the input and shows its message, and the next edit clears that error again. Two view-model
 * booleans drive whether the save button is enabled and whether the field is locked. Connect and
 * error events go to StartNumberObserver instances that differ only by their integer argument.
 */
package nu.veldezo.event_core.feature.settings.editprofile.startnumber

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.findNavController
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSettingsEditProfileStartNumberBinding
import ext.observeBoolean
import ext.observeValue
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.profile2.ProfileStartNumberViewModel
import app.profile.startnumber.StartNumberObserver

class SettingsEditProfileStartNumberFragment :
    EventBaseFragment<ProfileStartNumberViewModel, FragmentSettingsEditProfileStartNumberBinding>(
        R.layout.fragment_settings_edit_profile_start_number,
        ProfileStartNumberViewModel::class,
    ) {

    /**
     * Assigned at the top of onViewCreated, before the error observer that plays it is registered,
     * so that observer never reads it uninitialised.
     */
    lateinit var shakeAnimation: Animation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        viewModel.startNumberSaved.observe(viewLifecycleOwner) { isSaved: Boolean ->
            if (isSaved) findNavController().navigateUp()
        }

        eventViewModel.event.observe(viewLifecycleOwner) { event: Event? ->
            binding.event = event
        }

        viewModel.isLoading.observeValue(viewLifecycleOwner) { isLoading: Boolean ->
            if (isLoading)
                showProgressOverlay()
            else
                hideProgressOverlay()
        }

        // A null value means there is no error, so neither the shake nor the message runs; the
        // changed observer below relies on this when it writes null.
        viewModel.startNumberError.observe(viewLifecycleOwner) { error: Int? ->
            if (error != null) {
                binding.etStartNumber.startAnimation(shakeAnimation)
                showError(error)
            }
        }
        // Writing null clears the last error once the user edits. That way the error observer only
        // fires its shake again for a new error.
        viewModel.startNumberChanged.observe(viewLifecycleOwner) { hasChanged: Boolean ->
            if (hasChanged) viewModel.startNumberError.value = null
        }

        viewModel.isSaveEnabled.observeBoolean(viewLifecycleOwner) { binding.btnSave.isEnabled = it }

        // The lock flag is inverted, so a locked start number disables the whole text input layout
        // and an unlocked one enables it.
        viewModel.isStartNumberLocked.observeBoolean(viewLifecycleOwner) { binding.tilStartNumber.isEnabled = !it }

        viewModel.connectEvent.observe(viewLifecycleOwner, StartNumberObserver(this, 2))
        viewModel.errorEvent.observe(viewLifecycleOwner, StartNumberObserver(this, 3))
    }

    companion object {
        const val startIndex = 0
    }
}
