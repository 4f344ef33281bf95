/*
 * Plain view binding, not data binding, over the role_toggles layout. bind takes a root that is
 * already inflated and finds the participant, supporter and volunteer toggles once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.RoleToggle;

/** View binding of role_toggles. */
public final class RoleTogglesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RoleToggle participantToggle;
    public final RoleToggle supporterToggle;
    public final RoleToggle volunteerToggle;

    private RoleTogglesBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for any toggle id missing from the layout, and that field then
        // stays null.
        participantToggle = rootView.findViewById(R.id.participantToggle);
        supporterToggle = rootView.findViewById(R.id.supporterToggle);
        volunteerToggle = rootView.findViewById(R.id.volunteerToggle);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoleTogglesBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException; the constructor
        // is private, so bind is the only way to build this binding.
        return new RoleTogglesBinding((LinearLayout) rootView);
    }
}
