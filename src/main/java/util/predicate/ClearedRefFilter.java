package util.predicate;

import j$.util.function.Predicate;

import util.Checks;
import util.RefHolder;

public final class ClearedRefFilter implements Predicate<RefHolder> {
    public static final ClearedRefFilter INSTANCE = new ClearedRefFilter();

    @Override
    public final boolean test(final RefHolder holder) {
        Checks.checkNotNull(holder, "");
        return holder.ref.get() == null;
    }
}
