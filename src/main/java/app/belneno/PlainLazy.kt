/*
 * A lazy value with no synchronization. The first read runs the initializer, caches the result and
 * drops the initializer, and later reads return the cache.
 */
package app.belneno

import java.io.Serializable

class PlainLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {

    private var initializerFn: (() -> T)? = initializer

    private var cachedValue: Any? = UninitializedValue

    override val value: T
        get() {
            if (cachedValue === UninitializedValue) {
                // If the initializer throws, nothing is cached and the next read calls it again.
                cachedValue = initializerFn!!()
                initializerFn = null
            }

            @Suppress("UNCHECKED_CAST")
            return cachedValue as T
        }

    override fun isInitialized(): Boolean = cachedValue !== UninitializedValue

    override fun toString(): String =
        if (cachedValue !== UninitializedValue) value.toString() else "Lazy value not initialized yet."
}
