/*
 * Holds a preview size, a picture size and a DetectionResult as one immutable value, compared and
 * hashed only through those three fields with null-aware helpers. The constructor's boolean is not
 * stored, so configs that differ only in that flag are equal.
 */
package app.camera.config;

import barcode.rss.DetectionResult;
import barcode.rss.IntPoint;

public final class CameraConfig {

    public final IntPoint previewSizes;
    public final IntPoint pictureSizes;
    public final DetectionResult fpsRange;

    public CameraConfig(final IntPoint previewSizes, final IntPoint pictureSizes, final DetectionResult fpsRange, final boolean unused) {
        this.previewSizes = previewSizes;
        this.pictureSizes = pictureSizes;
        this.fpsRange = fpsRange;

    }

    /**
     * Two nulls are equal, and a null never equals a non-null; otherwise the result is
     * lhs.equals(rhs).
     */
    public static boolean nullSafeEquals( final Object lhs, final Object rhs ) {
        return (lhs == null) ? (rhs == null) : lhs.equals(rhs);
    }

    public static int nullSafeHashCode( final Object o ) {
        if (o == null) return 0;
        return o.hashCode();
    }

    @Override
    public boolean equals( final Object object ) {
        if ( !(object instanceof CameraConfig) ) return false;
        final CameraConfig another = (CameraConfig) object;
        return nullSafeEquals(this.previewSizes,another.previewSizes)
            && nullSafeEquals(this.pictureSizes,another.pictureSizes)
            && nullSafeEquals(this.fpsRange,another.fpsRange);
    }

    @Override
    public int hashCode() {
        // XOR of the three field hashes with null counted as 0, so swapping previewSizes and
        // pictureSizes gives the same hash.
        return nullSafeHashCode(this.previewSizes) ^ nullSafeHashCode(this.pictureSizes) ^ nullSafeHashCode(this.fpsRange);
    }

    @Override
    public String toString() {
        // Prints fpsRange as its layerCount alone, or as null when fpsRange is absent.
        return new StringBuilder("[ ")
            .append(this.previewSizes).append(" , ")
            .append(this.pictureSizes).append(" : ")
            .append((this.fpsRange==null) ? "null" : this.fpsRange.layerCount)
            .append(" ]").toString();
    }
}
