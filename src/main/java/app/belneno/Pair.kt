/*
 * A serializable two-value data class whose toString prints "(first, second)".
 */
package app.belneno

import java.io.Serializable

public data class Pair<out A, out B>(
    public val first: A,
    public val second: B
) : Serializable {

    override fun toString(): String {
        return "($first, $second)"
    }
}
