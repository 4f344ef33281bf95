/*
 * Holds a detection's layer count, row heights and a horizontal segment given as two points on the
 * same row.
 */
package barcode.rss;

import com.google.zxing.ResultPoint;

public final class DetectionResult {
    public final ResultPoint[] points;
    public final int layerCount;
    public final int[] layerSizes;

    public DetectionResult(int layerCount, int[] rowHeights, int startX, int endX, int startY) {
        this.layerCount = layerCount;
        this.layerSizes = rowHeights;
        // The points are (startX, startY) and (endX, startY), so both lie on row startY.
        this.points = new ResultPoint[]{
                new ResultPoint(startX, (float) startY),
                new ResultPoint(endX, (float) startY)
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DetectionResult)) {
            return false;
        }
        DetectionResult another = (DetectionResult) obj;
        // Equality and hash use only layerCount: results with equal counts compare equal even when
        // their rows and points differ.
        return this.layerCount == another.layerCount;
    }

    @Override
    public int hashCode() {
        return this.layerCount;
    }
}
