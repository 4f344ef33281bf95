/*
 * Exposes one boolean measurement flag, keyed measurement.ga.ga_app_id and created with false, as
 * a FlagProvider.
 */
package analytics.internal;

public final class AppIdFlag implements FlagProvider {
    public static final com.google.android.gms.internal.measurement.d_2<Boolean> value = new FlagFactory(UriFactory.of("com.google.android.gms.measurement")).booleanFlag("measurement.ga.ga_app_id", false);

    /**
     * isAvailable is hard-wired to true, so only isEnabled varies.
     */
    @Override // analytics.internal.FlagProvider
    public final boolean isAvailable() {
        return true;
    }

    @Override // analytics.internal.FlagProvider
    public final boolean isEnabled() {
        return value.c().booleanValue();
    }
}
