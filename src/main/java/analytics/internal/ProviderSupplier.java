/*
 * Singleton supplier whose get returns the EnabledFlag from a memoized supplier that wraps a
 * ProviderFactory, cast from the raw type.
 */
package analytics.internal;

public final class ProviderSupplier implements Supplier {
    public final Supplier<EnabledFlag> supplier = Suppliers.memoize(new com.google.android.gms.internal.measurement.i_2<>(new ProviderFactory()));
    public static final ProviderSupplier INSTANCE = new ProviderSupplier();

    @Override
    public final Object get() {
        return (EnabledFlag) this.supplier.get();
    }
}
