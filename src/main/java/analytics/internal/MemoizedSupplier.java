/*
 * Single shared supplier of ConfigData: get forwards to a delegate built once in the constructor
 * by ProviderUtils.memoize around an i_2 made from a new ConfigFactory.
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.i_2;

public final class MemoizedSupplier implements Provider<ConfigData> {

    public static final MemoizedSupplier INSTANCE;

    static {
        INSTANCE = new MemoizedSupplier();
    }

    public final Provider<ConfigData> delegate;

    public MemoizedSupplier() {
        this.delegate = ProviderUtils.memoize(
                new i_2(new ConfigFactory()));
    }

    @Override
    public final ConfigData get() {
        return delegate.get();
    }
}
