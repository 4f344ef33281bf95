package app.email.validation;

import android.view.View;

import java.util.Objects;

import coroutines.CoroutineLauncher;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment;
import util.LifecycleScopes;

/**
 * One listener class serves two buttons, chosen by kind. 0 navigates through the nav controller,
 * and any other value resends the validation email.
 */
public final class EmailValidationClickListener implements View.OnClickListener {
    public final int kind;
    public final EmailValidationFragment fragment;

    public EmailValidationClickListener(final EmailValidationFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final EventBaseFragment baseFragment = this.fragment;
                final int initialIndex = EmailValidationFragment.initialIndex;
                baseFragment.getNavController().k();
                return;
            }
            default: {
                final EmailValidationFragment emailFragment = this.fragment;
                final int initialIndex = EmailValidationFragment.initialIndex;
                final EmailValidationViewModel viewModel = emailFragment.getViewModel();
                // The address comes from the fragment's navigation arguments and is read at click
                // time.
                final String email = ((EmailValidationArgs) emailFragment.args.getValue()).email;
                // Throws NullPointerException for a null view model before any coroutine is
                // started.
                Objects.requireNonNull(viewModel);
                CoroutineLauncher.launch$default(LifecycleScopes.getLifecycleScope(viewModel), null, null, new SendValidationEmailCoroutine(viewModel, email, null), 3, null);
                return;
            }
        }
    }
}
