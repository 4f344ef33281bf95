// Stand-in for fotoapparat's flash selectors (not served).
package e9

object e_2 {
    fun B() = "flash off"
}
