/*
 * A singleton marker whose string form is the text kotlin.Unit.
 */
package app.belneno

internal object UnitMarker {
    override fun toString(): String {
        return "kotlin.Unit"
    }
}
