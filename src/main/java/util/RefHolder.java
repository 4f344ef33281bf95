package util;

import java.lang.ref.WeakReference;

/**
 * Holds its referent weakly; ClearedRefFilter picks the holders whose referent is gone.
 */
public final class RefHolder {
    public final WeakReference<Object> ref;

    public RefHolder(Object referent) {
        this.ref = new WeakReference<>(referent);
    }
}
