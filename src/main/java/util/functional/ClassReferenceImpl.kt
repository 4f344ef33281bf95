/*
 * Wraps a Java class; equality and hashing compare only that class, so references to one class
 * match.
 */
package util.functional

public class ClassReferenceImpl(override val javaClass: Class<*>, moduleName: String) : ClassReference {
    override fun equals(other: Any?) = other is ClassReferenceImpl && javaClass == other.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "$javaClass (Kotlin reflection is not available)"
}
