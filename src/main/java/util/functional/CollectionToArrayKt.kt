package util.functional

import java.util.Arrays

/**
 * Shared zero-length result for empty collections, so callers must not expect a fresh array.
 */
@JvmField
public val EMPTY: Array<Any?> = arrayOfNulls<Any>(0)

/**
 * Copies the elements of this collection into a new array that is as long as the number of elements iterated.
 */
public fun Collection<*>.toArray(): Array<Any?> {
    // The reported size only sets the first allocation; the iterator decides the final length.
    val size = this.size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The collection yielded more elements than its size reported, so grow the array by half
                    var newSize = (next * 3 + 1) ushr 1
                    // Growth overflowed or stalled, for example when next*3+1 wraps; cap once at
                    // 2147483645, and fail if already there. Normal case: next = 4 gives 13 ushr 1
                    // = 6.
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than reported, so trim to the count actually read.
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
    }
    return EMPTY
}

/**
 * Stores the elements of this collection in [array] if they fit, otherwise in a new array of the same component type.
 * When [array] has room left, a `null` follows the last element.
 */
@Suppress("UNCHECKED_CAST")
public fun Collection<*>.toArrayInto(array: Array<Any?>?): Array<Any?> {
    // A null target throws before the collection is touched.
    if (array == null) throw NullPointerException()
    val size = this.size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            // The caller's array is reused only when the reported size fits; otherwise the new
            // array keeps its component type.
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The collection yielded more elements than its size reported, so grow the array by half
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Elements fit with room left, so next is a valid index for the terminating
                    // null.
                    if (result === array) {
                        array[next] = null
                        return array
                    }
                    // A new or grown array is trimmed to the count read.
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
    }
    // Empty collection: the caller's array comes back, with only its first slot nulled.
    if (array.size > 0) {
        array[0] = null
    }
    return array
}
