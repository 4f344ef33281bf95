/*
 * Binds a layout's clicks to the profile fragment action picked by the given click code, through
 * FragmentClickListener.
 */
package app.profile;

import android.widget.LinearLayout;

import nu.veldezo.event_core.feature.profile.EventProfileFragment;

public final class ClickBindings {
    public static void bind(EventProfileFragment fragment, int click, LinearLayout linearLayout) {
        linearLayout.setOnClickListener(new FragmentClickListener(fragment, click));
    }
}
