/*
 * A lazy value that stores its result once, using double-checked locking on the instance itself.
 * The volatile cachedValue lets the unlocked first check see a completed write without taking the
 * lock.
 */
package app.belneno

import java.io.Serializable

class LockedLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {

    private var initializerFn: (() -> T)? = initializer

    @Volatile
    private var cachedValue: Any? = UninitializedValue

    private val lock = this

    override val value: T
        get() {
            if (cachedValue === UninitializedValue) {
                synchronized(lock) {
                    if (cachedValue === UninitializedValue) { // double_checked_locking
                        // If the initializer throws, cachedValue stays unset and initializerFn is
                        // kept, so a later read retries.
                        cachedValue = initializerFn!!()
                        initializerFn = null
                    }
                }
            }

            @Suppress("UNCHECKED_CAST")
            return cachedValue as T
        }

    override fun isInitialized(): Boolean = cachedValue !== UninitializedValue

    override fun toString(): String =
        if (cachedValue !== UninitializedValue) value.toString() else "Lazy value not initialized yet."
}
