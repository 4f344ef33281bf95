/*
 * Keys compare the target by reference, never through its equals, so two distinct but equal
 * objects give different keys.
 */
package analytics.internal;

/**
 * A key made of an object's identity and a number.
 */
public final class IdentityKey {

    public final Object target;
    public final int slot;

    public IdentityKey(final Object object, final int slot) {
        this.target = object;
        this.slot = slot;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (!(obj instanceof IdentityKey)) return false;
        IdentityKey identityKey = (IdentityKey) obj;
        return target == identityKey.target && slot == identityKey.slot;
    }

    @Override
    public final int hashCode() {
        // The product may wrap on overflow; for example identity hash 2 and slot 3 give 131073,
        // and equal keys always share a hash.
        return System.identityHashCode(this.target) * 65535 + this.slot;
    }
}
