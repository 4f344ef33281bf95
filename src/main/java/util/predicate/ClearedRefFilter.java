/*
 * Singleton predicate that accepts a RefHolder whose ref.get() returns null, and Kotlin's
 * parameter check rejects a null holder.
 */
package util.predicate;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

import util.RefHolder;

public final class ClearedRefFilter implements Predicate<RefHolder> {
    public static final ClearedRefFilter INSTANCE = new ClearedRefFilter();

    @Override
    public final boolean test(final RefHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "");
        return holder.ref.get() == null;
    }
}
