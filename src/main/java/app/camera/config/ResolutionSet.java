/*
 * Bundles a list of CameraConfig with an index and an enabled flag, equal when the list contents,
 * in order, and the flag match.
 */
package app.camera.config;

import java.util.ArrayList;
import java.util.List;

public final class ResolutionSet {

    public final List<CameraConfig> items;
    public final int index;
    public final boolean enabled;

    public ResolutionSet( final List<CameraConfig> src, final int index, final boolean enabled ) {
        // Copies src so later changes to the caller's list don't reach this set; a null src throws
        // NullPointerException here.
        this.items = new ArrayList<>(src);
        this.index = index;
        this.enabled = enabled;
    }

    // The index takes no part in equality.
    @Override
    public boolean equals( final Object object ) {
        if ( !(object instanceof ResolutionSet) ) return false;
        final ResolutionSet another = (ResolutionSet) object;
        return this.items.equals(another.items)
            && this.enabled == another.enabled;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode()
            ^ Boolean.valueOf(this.enabled).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + this.items + " }";
    }
}
