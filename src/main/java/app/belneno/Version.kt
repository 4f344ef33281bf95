/*
 * A version packed into one Int with eight bits per component, which compareTo, equals and
 * hashCode all use.
 */
package app.belneno

class Version(public val major : Int, public val minor : Int, public val patch : Int) : Comparable<Version> {
    /**
     * Components outside 0..255 throw IllegalArgumentException at construction. For 1.5.31 the
     * encoding is 65536 + 1280 + 31 = 66847.
     */
    private val encoded= if (major < 0 || 255 <major || minor < 0 || 255 <minor || patch < 0 || 255 <patch) {
        throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
    } else {
        (major shl 16) + ((minor) shl 8) + patch
    }

    override fun compareTo(other : Version) : Int {
        // The sign of the difference gives the order, and the difference cannot overflow because
        // encodings stay below 2^24.
        return encoded - other.encoded
    }

    override fun equals(other : Any?) : Boolean {
        if (this === other) {
            return true
        }
        if (other !is Version) {
            return false
        }
        return encoded == other.encoded
    }

    override fun hashCode() : Int {
        return encoded
    }

    override fun toString() : String {
        return "$major.$minor.$patch"
    }

    companion object {
        @JvmField
        public val CURRENT : Version = Version(1, 5, 31)
    }
}
