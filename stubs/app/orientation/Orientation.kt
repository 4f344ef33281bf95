// Stand-in for fotoapparat's orientation type (not served): the four quarter turns of the device or screen.
package orientation

sealed class Orientation(val degrees: Int) {
    sealed class Portrait(degrees: Int) : Orientation(degrees) {
        object Normal : Portrait(0)
        object Reversed : Portrait(180)
    }

    sealed class Landscape(degrees: Int) : Orientation(degrees) {
        object Normal : Landscape(90)
        object Reversed : Landscape(270)
    }
}
