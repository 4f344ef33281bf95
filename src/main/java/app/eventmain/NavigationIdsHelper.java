/*
 * Static helper that opens the tracking destination with the two given ids, in the order given,
 * through navigateSafely.
 */
package app.eventmain;

import androidx.navigation.NavController;

import app.navigation.CommonExtensionsKt;
import app.navigation.TrackingDirections;

public final class NavigationIdsHelper {

    public static void navigateWithIds(final long j, final long j2, NavController navController) {
        CommonExtensionsKt.navigateSafely(navController, new TrackingDirections(j, j2));
    }
}
