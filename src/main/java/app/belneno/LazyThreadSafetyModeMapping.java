/*
 * Provides a table that turns a LazyThreadSafetyMode ordinal into a case number from 1 to 3, so a
 * switch can branch on the mode without depending on enum order.
 */
package app.belneno;

import kotlin.LazyThreadSafetyMode;

/**
 * Maps each {@link LazyThreadSafetyMode} to its switch case index.
 */
public final class LazyThreadSafetyModeMapping {
    public static final int[] $SwitchMap$kotlin$LazyThreadSafetyMode = new int[LazyThreadSafetyMode.values().length];

    static {
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.NONE.ordinal()] = 3;
    }
}
