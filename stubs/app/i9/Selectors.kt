// Stand-in for fotoapparat's selectors (not served): each picks from what a camera offers; the device settings are kept as named choices.
package i9

/** Picks [value] from what the camera offers. */
class i_2<T>(private val value: T) : (Iterable<T>) -> T {
    override fun invoke(available: Iterable<T>): T = available.first { it == value }
}

/** The first of [choices] that the camera can use. */
class h_2(val choices: Array<out Any>)

object e_2 {
    fun a() = "highest fps"
}

object f_2 {
    val h = "highest resolution"
}

object a_2 {
    fun a(ratio: Float, selector: Any, tolerance: Double) = listOf(ratio, selector, tolerance)
}
