// Stand-in for fotoapparat's focus selectors (not served).
package k4

object b_2 {
    fun b() = "continuous focus"

    fun g() = "auto focus"
}
