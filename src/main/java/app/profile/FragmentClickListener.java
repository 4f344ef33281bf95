/*
 * Turns a click into one of three profile-fragment actions chosen by the integer code fixed at
 * construction, so one class serves several views.
 */
package app.profile;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import ext.ExtensionsKt;
import app.navigation.CommonExtensionsKt;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Code 0 enables refresh, 1 navigates to the explore screen, and 2 or any other value runs the
     * view model's action handler.
     */
    public final int clickAction;
    public final EventProfileFragment fragment;

    public FragmentClickListener(EventProfileFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0:
                EventProfileFragment fragment = this.fragment;
                int position = EventProfileFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only sets the view model's canRefresh flag to true; nothing is loaded in this
                // branch.
                ExtensionsKt.setTrue(fragment.getViewModel().canRefresh);
                break;
            case 1:
                EventBaseFragment fragment2 = this.fragment;
                int position2 = EventProfileFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                NavController navController = fragment2.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController, "navController");
                // Navigates through navigateSafely with an argument-free action whose id leads
                // from the profile to the explore destination.
                CommonExtensionsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.action_profile_to_explore));
                break;
            case 2:
            // Unknown codes land in this branch, so they behave like code 2 instead of being
            // ignored.
            default:
                EventProfileFragment fragment3 = this.fragment;
                int position3 = EventProfileFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                fragment3.getViewModel().onActionClick();
                break;
        }
    }
}
