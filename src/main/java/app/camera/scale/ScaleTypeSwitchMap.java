/*
 * Maps each ScaleType ordinal to a case number: CenterInside to 1, CenterCrop to 2, and every
 * other constant to the default 0.
 */
package app.camera.scale;

import io.fotoapparat.parameter.ScaleType;

/**
 * Switch table for {@link ScaleType}
 */
public final class ScaleTypeSwitchMap {
    public static final int[] $SwitchMap$io$fotoapparat$parameter$ScaleType = new int[ScaleType.values().length];

    static {
        $SwitchMap$io$fotoapparat$parameter$ScaleType[ScaleType.CenterInside.ordinal()] = 1;
        $SwitchMap$io$fotoapparat$parameter$ScaleType[ScaleType.CenterCrop.ordinal()] = 2;
    }
}
