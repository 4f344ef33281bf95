/*
 * Holds the Failure wrapper for a thrown exception. exceptionOrNull returns the wrapped exception
 * when given a Failure and null for any other value.
 */
package app.belneno

import java.io.Serializable

public class Outcome<out T> : Serializable {

    public companion object {
        @JvmStatic
        public fun exceptionOrNull(value: Any?): Throwable? =
            (value as? Failure)?.exception
    }

    @PublishedApi
    internal class Failure(
        @JvmField
        public val exception: Throwable
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
