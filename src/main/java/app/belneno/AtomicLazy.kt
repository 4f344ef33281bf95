/*
 * A lazy value that initializes without locks. Racing threads may each run the initializer, but a
 * compare-and-set lets only the first result be stored, and every caller then reads that stored
 * value.
 */
package app.belneno

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {

    @Volatile
    private var initializerFn: (() -> T)? = initializer

    // Named "h" because UPDATER looks this field up by name.
    @Volatile
    private var h: Any? = UninitializedValue

    override val value: T
        get() {
            if (h === UninitializedValue) {
                val i = initializerFn
                if (i != null) {
                    val newValue = i()
                    if (UPDATER.compareAndSet(this, UninitializedValue, newValue)) {
                        initializerFn = null
                        // Clearing the initializer after a successful store releases whatever it
                        // captured. If the initializer throws, nothing is stored and the next read
                        // retries.
                        return newValue
                    }
                }
            }

            @Suppress("UNCHECKED_CAST")
            return h as T
        }

    override fun isInitialized(): Boolean = h !== UninitializedValue

    override fun toString(): String =
        if (h !== UninitializedValue) value.toString() else "Lazy value not initialized yet."

    companion object {
        private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            AtomicLazy::class.java,
            Any::class.java,
            "h",
        )
    }
}
