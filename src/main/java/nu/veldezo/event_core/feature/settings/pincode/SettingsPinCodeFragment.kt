/*
 * Drives the screen for setting a PIN code: a PIN indicator, an on-screen keyboard and the
 * settings view model's LiveData, all wired in onViewCreated. The indicator takes the selected
 * event's primary color, and the keyboard's QR scan button is removed. A successful save navigates
 * back. The title and the entered PIN are handed to SettingsPinCodeObserver instances, told apart
 * by an integer. Errors shake the PIN layout and show a message, the saving flag toggles the
 * progress overlay, any change clears the error, and the PIN visibility flag shows or hides the
 * clear button.
 */
package nu.veldezo.event_core.feature.settings.pincode

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSettingsPinCodeBinding
import app.event.EventHolder
import app.settings.pincode.SettingsPinCodeObserver
import ext.observeNonNull
import nu.veldezo.event_core.feature.base.EventBaseFragment
import pincodesettings.SettingsPinCodeViewModel

class SettingsPinCodeFragment : EventBaseFragment<SettingsPinCodeViewModel, FragmentSettingsPinCodeBinding>(
    R.layout.fragment_settings_pin_code,
    SettingsPinCodeViewModel::class,
) {

    lateinit var shakeAnimation: Animation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loaded before the error observer is registered, because that observer starts this
        // animation.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        // The event's primary color, falling back to the app's primary color
        binding.pinIndicator.setIndicatorColor(
            EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary),
        )
        // GONE removes the scan button from layout entirely, so the keyboard's other keys take its
        // space rather than leaving a gap.
        binding.keyboard.buttonScanQr.visibility = View.GONE

        viewModel.pinCodeSaved.observe(viewLifecycleOwner) { isSaved: Boolean ->
            if (isSaved) findNavController().navigateUp()
        }

        viewModel.title.observe(viewLifecycleOwner, SettingsPinCodeObserver(this, 1))
        viewModel.pinCode.observe(viewLifecycleOwner, SettingsPinCodeObserver(this, 3))

        eventViewModel.event.observe(viewLifecycleOwner) { event ->
            binding.event = event
        }

        // A null error is skipped, which is how the reset from the changed observer below avoids a
        // second shake.
        viewModel.pinCodeError.observe(viewLifecycleOwner) { error: Int? ->
            if (error != null) {
                binding.pinLayout.pinLayout.startAnimation(shakeAnimation)
                showError(error)
            }
        }
        viewModel.isSaving.observeNonNull(viewLifecycleOwner) { isSaving: Boolean ->
            if (isSaving)
                showProgressOverlay()
            else
                hideProgressOverlay()
        }
        // Clearing the error on each change makes the next wrong PIN shake and report again
        // instead of being swallowed as an unchanged value.
        viewModel.pinCodeChanged.observe(viewLifecycleOwner) { hasChanged: Boolean ->
            if (hasChanged) viewModel.pinCodeError.value = null
        }

        // INVISIBLE rather than GONE keeps the clear button's space reserved, so showing or hiding
        // it does not move the other keys.
        viewModel.isPinVisible.observeNonNull(viewLifecycleOwner) { binding.keyboard.btnClear.visibility = if (it) View.VISIBLE else View.INVISIBLE }
    }
}
