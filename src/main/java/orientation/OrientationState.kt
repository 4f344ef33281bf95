/*
 * The handler compares these by data-class equality, so an unchanged pair does not notify the
 * listener.
 */
package orientation

data class OrientationState(
    val deviceOrientation: Orientation?,
    val screenOrientation: Orientation?
)
