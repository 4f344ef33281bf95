/*
 * Singleton supplier returning the Flag2 from a memoized supplier that wraps a Flag2Factory; the
 * generic type needs no cast.
 */
package analytics.internal;

public final class FlagSupplier2 implements Supplier<Flag2> {
    public final Supplier<Flag2> supplier = Suppliers.memoize(new com.google.android.gms.internal.measurement.i_2<>(new Flag2Factory()));
    public static final FlagSupplier2 INSTANCE = new FlagSupplier2();

    @Override
    public final Flag2 get() {
        return this.supplier.get();
    }
}
