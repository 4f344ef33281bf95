/*
 * Holds the paints and colour tables for drawing a shadow: an ambient fill paint, a transparent
 * shadow paint, and a dithered fill paint with a copy. The constructor starts from black.
 * setShadowColor derives three alpha variants of one colour but applies only the ambient one to a
 * paint.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPaints {
    public static final float[] shadowStops = {0f, .5f, 1f};
    public static final int[] shadowColors = new int[3];

    public static final float[] spotStops = {
            0,
            0,
            .5f,
            1f,
    };

    public static final int[] spotColors = new int[4];
    public final Path shadowPath = new Path();
    public Paint shadowPaint = new Paint();
    public final Paint fillPaint;
    public final Paint fillPaintCopy;
    public final Paint shadowFill;
    public int spotAlpha;
    public int ambientAlpha;
    public int spotBlue;

    public ShadowPaints() {
        shadowFill = new Paint();
        setShadowColor(Color.BLACK);
        shadowPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // The copy is taken after the fill style is set, so it also fills and dithers.
        fillPaintCopy = new Paint(fillPaint);
    }

    public void setShadowColor(int color) {
        // Alpha runs from 0 to 255, so 68 is about 27% opacity, 20 about 8% and 0 fully
        // transparent. Each variant keeps the colour's RGB.
        ambientAlpha = ColorUtils.setAlphaComponent(color, 68);
        spotAlpha = ColorUtils.setAlphaComponent(color, 20);
        spotBlue = ColorUtils.setAlphaComponent(color, 0);

        shadowFill.setColor(ambientAlpha);
    }
}
