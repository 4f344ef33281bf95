/*
 * Static helper that sends a NavController to an action id through navigateSafely.
 */
package app.eventmain;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.CommonExtensionsKt;

public final class ActionNavigationHelper {

    public static void navigateToAction(NavController navController, String name, int i, NavController target) {
        // Only navController is null-checked, with name used as the failure text; the action is
        // then sent to target.
        Intrinsics.checkNotNullExpressionValue(navController, name);
        CommonExtensionsKt.navigateSafely(target, new androidx.navigation.ActionOnlyNavDirections(i));
    }
}
