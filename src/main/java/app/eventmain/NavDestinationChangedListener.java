/*
 * Reacts to NavController destination changes for either of two activities, according to kind.
 * Kind 0 logs a screen_view analytics event named after the destination label; kind 1 shows or
 * hides the event activity's bottom navigation group; kind 2, set by the MireRiaMainActivity
 * constructor, does the same for that activity's bottom navigation view. host is stored as Object
 * and cast in each branch, so the constructor that sets kind also fixes which activity type the
 * cast expects.
 */
package app.eventmain;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import app.analytics.AnalyticsRequest;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.Objects;

import app.analytics.AnalyticsEvent;
import app.databinding.ActivityEventMainBinding2;
import app.databinding.ActivityMireRiaMainBinding;
import app.main.AnalyticsTracker;
import app.main.MainViewModel;
import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.feature.event_main.EventMainActivity;
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity;

public final class NavDestinationChangedListener implements NavController.OnDestinationChangedListener {
    /**
     * Chooses the branch: 0 for analytics, 1 for the event activity's bottom bar, any other value
     * for the MireRiaMainActivity bottom bar.
     */
    public final int kind;

    /**
     * Either an EventMainActivity or a MireRiaMainActivity; its runtime type must agree with kind,
     * or the cast in onDestinationChanged throws ClassCastException.
     */
    public final Object host;

    /**
     * Pass only 0 or 1 here; any other kind reaches the branch that casts host to
     * MireRiaMainActivity.
     */
    public NavDestinationChangedListener(EventMainActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Fixes kind at 2 so that onDestinationChanged takes the default branch, which casts host to
     * this activity type.
     */
    public NavDestinationChangedListener(MireRiaMainActivity host)
    {
        this.kind = 2;
        this.host = host;
    }

    @Override
    public final void onDestinationChanged(
            NavController navController,
            NavDestination navDestination,
            Bundle bundle) {

        switch (kind)
        {
            case 0:
                EventMainActivity this$0$destinationChanged = (EventMainActivity) host;
                int indexOf$destinationChanged = EventMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(this$0$destinationChanged, "this$0");
                Intrinsics.checkNotNullParameter(navDestination, "destination");
                MainViewModel viewModel = this$0$destinationChanged.getViewModel();
                // String.valueOf turns a null label into the text "null" instead of failing.
                String valueOf = String.valueOf(navDestination.getLabel());
                Objects.requireNonNull(viewModel);
                AnalyticsTracker analyticsTracker = viewModel.analytics;
                Objects.requireNonNull(analyticsTracker);
                // Wraps the label in a ScreenViewEvent under the screen_view name and hands the
                // request to the view model's tracker.
                analyticsTracker.tracker.track(new AnalyticsRequest("screen_view", new AnalyticsEvent.ScreenViewEvent(valueOf), null, 4));
                break;
            case 1: // only toggles the visibility of the bottom navigation
                EventMainActivity this$0 = (EventMainActivity) host;
                int indexOf = EventMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(navDestination, "destination");
                ActivityEventMainBinding2 activityEventMainBinding = this$0.dataBinding;
                // dataBinding must be assigned before the first destination change; while it is
                // null the listener throws instead of touching views.
                if (activityEventMainBinding != null) {
                    Group group = activityEventMainBinding.bottomNavGroup;
                    Intrinsics.checkNotNullExpressionValue(group, "dataBinding.bottomNavGroup");
                    // Shown (0) only on destinations listed in navBarDestinations, otherwise
                    // gone (8).
                    group.setVisibility(!this$0.getNavBarDestinations().contains(Integer.valueOf(navDestination.getId())) ? 8 : 0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
            default:
                MireRiaMainActivity this$02 = (MireRiaMainActivity) host;
                int indexOf2 = MireRiaMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(navDestination, "destination");
                ActivityMireRiaMainBinding mireRiaMainBinding = this$02.dataBinding;
                if (mireRiaMainBinding != null) {
                    View view2 = mireRiaMainBinding.bottomNavigation;
                    Intrinsics.checkNotNullExpressionValue(view2, "dataBinding.bottomNav");
                    // Same rule as kind 1 but keyed on getMainTabIds: VISIBLE (0) for a main tab
                    // id, GONE (8) for any other destination.
                    view2.setVisibility(!this$02.getMainTabIds().contains(Integer.valueOf(navDestination.getId())) ? 8 : 0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
        }

    }
}
