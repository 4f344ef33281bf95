/*
 * Declares three boolean session flags, all defaulting to true, from one FlagFactory on a uri
 * built by UriCreator, and keeps only the reset-and-enable flag in a field.
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.d_2;

public final class SessionFlags implements FeatureFlag {

    public static final d_2<Boolean> CHECK_ON_RESET_FLAG;

    static {
        final FlagFactory flagFactory = new FlagFactory(UriCreator.create("com.google.android.gms.measurement"));

        CHECK_ON_RESET_FLAG = flagFactory.booleanFlag("measurement.client.sessions.check_on_reset_and_enable2", true);
        flagFactory.booleanFlag("measurement.client.sessions.check_on_startup", true);
        flagFactory.booleanFlag("measurement.client.sessions.start_session_before_view_screen", true);
    }

    @Override
    public final boolean isEnabled() {
        // Reports that flag's value as returned by c(), while isSupported is fixed at true.
        return CHECK_ON_RESET_FLAG.c().booleanValue();
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

}
