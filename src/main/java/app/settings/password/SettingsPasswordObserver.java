/*
 * Closes the settings password-edit screen when either of two Boolean LiveData events fires. The
 * emitted value is only cast and never inspected, so a false event also navigates up.
 */
package app.settings.password;

import androidx.lifecycle.Observer;

import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment;

import checks.Checks;

/**
 * kind selects the observed event; both branches react the same way, navigating up on the nav
 * controller.
 */
public final class SettingsPasswordObserver implements Observer {
    public final SettingsEditProfilePasswordFragment  f$0;
    /**
     * Any value other than 0 takes the default branch, which behaves identically to branch 0.
     */
    public final int kind;

    public SettingsPasswordObserver(SettingsEditProfilePasswordFragment fragment, int kind) {
        this.kind = kind;
        this.f$0 = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                EventBaseFragment this$0 = this.f$0;
                Boolean it = (Boolean) value;
                Checks.checkParameterNotNull(this$0, "this$0");
                this$0.getNavController().navigateUp();
                return;
            default:
                EventBaseFragment this$02 = this.f$0;
                Boolean it2 = (Boolean) value;
                Checks.checkParameterNotNull(this$02, "this$0");
                this$02.getNavController().navigateUp();
                return;
        }
    }
}
