/*
 * Shows the email address from the navigation arguments and offers confirm and resend actions. The
 * icon and loader are tinted with EventHolder's primary color state list. The resend text takes
 * EventHolder's primary color as a plain int. Both buttons share EmailValidationClickListener, and
 * both view model streams share EmailValidationLoadingObserver. Each instance is told apart by
 * index 0 or 1, and each holds the fragment.
 */
package nu.veldezo.event_core.feature.email_validation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.EmailValidationBinding
import app.email.validation.EmailValidationClickListener
import emailvalidation.EmailValidationFragmentArgs
import app.email.validation.EmailValidationLoadingObserver
import app.email.validation.EmailValidationViewModel
import app.event.EventHolder
import nu.veldezo.event_core.feature.base.EventBaseFragment

class EmailValidationFragment :
    EventBaseFragment<EmailValidationViewModel, EmailValidationBinding>(
        R.layout.fragment_email_validation,
        EmailValidationViewModel::class
    ) {
    /**
     * navArgs reads the arguments bundle lazily on first access. It throws if the fragment has no
     * arguments.
     */
    val args by navArgs<EmailValidationFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.icon.imageTintList = EventHolder.primaryColorStateList
        binding.email.text = args.email

        binding.loader.indeterminateTintList = EventHolder.primaryColorStateList
        // The index is the only thing that separates the confirm handler from the resend handler
        // below.
        binding.confirmButton.setOnClickListener(EmailValidationClickListener(this, 0))

        binding.resendButton.setTextColor(EventHolder.getPrimaryColor())
        binding.resendButton.setOnClickListener(EmailValidationClickListener(this, 1))

        // State and error arrive through separate observer instances, and both are bound to the
        // view lifecycle.
        viewModel.validationState.observe(viewLifecycleOwner, EmailValidationLoadingObserver(this, 0))
        viewModel.validationError.observe(viewLifecycleOwner, EmailValidationLoadingObserver(this, 1))
    }
}
