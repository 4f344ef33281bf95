/*
 * An Observer that makes the edit-profile-name fragment navigate up whenever any value arrives.
 * The type number picks a case, but case 0 and every other value run the same call.
 */
package app.settings;

import androidx.lifecycle.Observer;

import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment;

public final class SettingsEditProfileNameObserver implements Observer {
    /**
     * Only case 0 is distinguished from the rest, and both branches behave identically.
     */
    public final int type;
    public final SettingsEditProfileNameFragment fragment;

    public SettingsEditProfileNameObserver(SettingsEditProfileNameFragment settingsEditProfileNameFragment, int type) {
        this.type = type;
        this.fragment = settingsEditProfileNameFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SettingsEditProfileNameFragment settingsEditProfileNameFragment = this.fragment;
                settingsEditProfileNameFragment.getNavController().navigateUp();
                return;
            default:
                SettingsEditProfileNameFragment settingsEditProfileNameFragment2 = this.fragment;
                settingsEditProfileNameFragment2.getNavController().navigateUp();
                return;
        }
    }
}
