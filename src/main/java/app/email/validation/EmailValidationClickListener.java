/*
 * Click listener whose kind, fixed at construction, picks one of two actions: kind 0 navigates up,
 * and any other kind sends a validation email to the address from the fragment's arguments through
 * a coroutine in the view model's scope.
 */
package app.email.validation;

import android.view.View;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment;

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
                baseFragment.getNavController().navigateUp();
                return;
            }
            default: {
                final EmailValidationFragment emailFragment = this.fragment;
                final EmailValidationViewModel viewModel = emailFragment.getViewModel();
                final String email = emailFragment.getArgs().getEmail();
                // Throws NullPointerException before anything is launched if the fragment has no
                // view model.
                Objects.requireNonNull(viewModel);
                // The job runs in the view model's scope, so it outlives this click and is
                // cancelled when the view model is cleared, not when the view is destroyed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendValidationEmailCoroutine(viewModel, email, null));
                return;
            }
        }
    }
}
