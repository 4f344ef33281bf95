// Stand-in for fotoapparat's focus mode (not served): the one mode the code names.
package w8

sealed class c_2 {
    object b_2 : c_2() {
        val g get() = this
    }
}
