/*
 * Singleton supplier whose get returns the BooleanFlag held by a memoized supplier that wraps a
 * BooleanFlagFactory.
 */
package analytics.internal;

public final class FlagSupplier implements Supplier {
    public final Supplier<BooleanFlag> supplier = Suppliers.memoize(new com.google.android.gms.internal.measurement.i_2<>(new BooleanFlagFactory()));
    public static final FlagSupplier INSTANCE = new FlagSupplier();

    @Override
    public final Object get() {
        return (BooleanFlag) this.supplier.get();
    }
}
