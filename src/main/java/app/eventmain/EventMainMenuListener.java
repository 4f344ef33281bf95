/*
 * Menu click listener for the event main activity: a click on any item takes the activity's
 * NavController, opens the tracking destination and reports the click as handled.
 */
package app.eventmain;

import android.view.MenuItem;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.feature.event_main.EventMainActivity;

public final class EventMainMenuListener implements MenuItem.OnMenuItemClickListener {

    public final EventMainActivity activity;

    public EventMainMenuListener(EventMainActivity eventMainActivity) {
        this.activity = eventMainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EventMainActivity this$0 = this.activity;
        final int NO_INDEX = EventMainActivity.NO_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final NavController navController = this$0.getNavController();
        Intrinsics.checkNotNullExpressionValue(navController, "navController");
        // Both ids are -1 whatever item was clicked, since menuItem is never read.
        NavigationIdsHelper.navigateWithIds(-1, -1, navController);
        // Returning true consumes the click.
        return true;
    }
}
