package app.eventmain;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.m0_2;
import androidx.navigation.NavController;
import androidx.navigation.n_2;

import java.util.Objects;

import app.analytics.AnalyticsEvent;
import app.databinding.ActivityEventMainBinding2;
import app.databinding.ActivityMireRiaMainBinding;
import app.main.AnalyticsTracker;
import app.main.MainViewModel;
import intrinsics.Checks;
import nu.veldezo.event_core.feature.event_main.EventMainActivity;
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity;

/**
 * Kind 0 logs a screen view, kind 1 shows or hides the EventMainActivity bottom nav, kind 2 shows
 * or hides the overview bottom nav.
 */
public final class NavDestinationChangedListener implements NavController.b_2 {
    public final int kind;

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
     * The only way to get kind 2, so host always matches the cast in the default branch.
     */
    public NavDestinationChangedListener(MireRiaMainActivity host)
    {
        this.kind = 2;
        this.host = host;
    }

    @Override
    public final void a(
            NavController navController,
            n_2 navDestination,
            Bundle bundle) {

        switch (kind)
        {
            case 0:
                EventMainActivity this$0$destinationChanged = (EventMainActivity) host;
                int indexOf$destinationChanged = EventMainActivity.NO_INDEX;
                Checks.checkNotNullParameter(this$0$destinationChanged, "this$0");
                Checks.checkNotNullParameter(navDestination, "destination");
                MainViewModel viewModel = this$0$destinationChanged.getViewModel();
                String valueOf = String.valueOf(navDestination.k);
                Objects.requireNonNull(viewModel);
                AnalyticsTracker analyticsTracker = viewModel.analytics;
                Objects.requireNonNull(analyticsTracker);
                // Each destination change sends one "screen_view" event named from the
                // destination.
                analyticsTracker.tracker.track(new m0_2("screen_view", new AnalyticsEvent.ScreenViewEvent(valueOf), null, 4));
                break;
            case 1: // only toggles the visibility of the bottom navigation
                EventMainActivity this$0 = (EventMainActivity) host;
                int indexOf = EventMainActivity.NO_INDEX;
                Checks.checkNotNullParameter(this$0, "this$0");
                Checks.checkNotNullParameter(navDestination, "destination");
                ActivityEventMainBinding2 activityEventMainBinding = this$0.binding;
                if (activityEventMainBinding != null) {
                    Group group = activityEventMainBinding.bottomNavGroup;
                    Checks.checkNotNullExpressionValue(group, "dataBinding.bottomNavGroup");
                    // Shown (0) only on destinations listed in topLevelDestinations, otherwise
                    // gone (8).
                    group.setVisibility(!this$0.topLevelDestinations.contains(Integer.valueOf(navDestination.i)) ? 8 : 0);
                    return;
                } else {
                    // Reached when the binding is not yet set; the helper throws, and the throw
                    // null only ends the branch for the compiler.
                    Checks.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
            default:
                MireRiaMainActivity this$02 = (MireRiaMainActivity) host;
                int indexOf2 = MireRiaMainActivity.NO_INDEX;
                Checks.checkNotNullParameter(this$02, "this$0");
                Checks.checkNotNullParameter(navDestination, "destination");
                ActivityMireRiaMainBinding mireRiaMainBinding = this$02.binding;
                if (mireRiaMainBinding != null) {
                    View view2 = mireRiaMainBinding.bottomNav;
                    Checks.checkNotNullExpressionValue(view2, "dataBinding.bottomNav");
                    // Same rule as kind 1: visible only on destinations listed in mainTabIds.
                    view2.setVisibility(!this$02.mainTabIds.contains(Integer.valueOf(navDestination.i)) ? 8 : 0);
                    return;
                } else {
                    Checks.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
        }

    }
}
