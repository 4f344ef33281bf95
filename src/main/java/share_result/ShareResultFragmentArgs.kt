/*
 * Carries the participant id passed to the share result screen as a navigation argument. Equality
 * is based on that id, and the companion reads the id from a Bundle.
 */
package share_result

import android.os.Bundle
import androidx.navigation.NavArgs

class ShareResultFragmentArgs(val participantId: Long) : NavArgs {

    public override fun equals(other: Any?) = this === other || other is ShareResultFragmentArgs && participantId == other.participantId

    /**
     * Folds the 64-bit id into an Int by XOR-ing its high and low halves, the same result as
     * Long.hashCode. For example, 1L gives 1, and 1L shl 32 also gives 1.
     */
    public override fun hashCode() = (participantId xor (participantId ushr 32)).toInt()

    public override fun toString(): String {
        val sb = StringBuilder("ShareResultFragmentArgs(participantId=")
        sb.append(participantId)
        sb.append(')')
        return sb.toString()
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ShareResultFragmentArgs {
            bundle.classLoader = ShareResultFragmentArgs::class.java.classLoader
            // The key must be present. A missing id throws instead of silently becoming the 0 that
            // getLong would return.
            if (!bundle.containsKey("participantId")) {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            val participantId = bundle.getLong("participantId")
            return ShareResultFragmentArgs(participantId)
        }
    }
}
