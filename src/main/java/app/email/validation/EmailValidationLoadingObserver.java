/*
 * Observer whose kind picks its role: kind 0 navigates up on any change, and any other kind reads
 * the value as a loading flag and swaps the loader against the confirm and resend buttons.
 */
package app.email.validation;

import app.databinding.EmailValidationBinding;

import android.view.View;

import androidx.lifecycle.Observer;

import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment;

public final class EmailValidationLoadingObserver implements Observer {

    public final int kind;
    public final EmailValidationFragment fragment;

    public EmailValidationLoadingObserver( final EmailValidationFragment fragment, final int kind ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged( final Object object ) {
        switch (this.kind) {
            case 0: {
                final EventBaseFragment baseFragment = this.fragment;
                baseFragment.getNavController().navigateUp();
                return;
            }
            default: {
                final EventBaseFragment baseFragment = this.fragment;
                // A null value would fail on unboxing in the check below, so the observed data
                // must always hold true or false.
                final Boolean loading = (Boolean) object;
                final View loader = ((EmailValidationBinding) baseFragment.binding).loader;
                if (loading) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the idle loader takes no space.
                    loader.setVisibility(0);
                }
                else {
                    loader.setVisibility(8);
                }
                final View confirmButton = ((EmailValidationBinding) baseFragment.binding).confirmButton;
                // 4 is View.INVISIBLE: the buttons keep their space while loading, so the layout
                // does not jump.
                confirmButton.setVisibility(loading ? 4 : 0);
                final View resendButton = ((EmailValidationBinding) baseFragment.binding).resendButton;
                resendButton.setVisibility(loading ? 4 : 0);
                return;
            }
        }
    }
}
