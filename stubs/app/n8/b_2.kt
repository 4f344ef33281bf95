// Stand-in for fotoapparat's lens position (not served): front (a_2) or back (c_2).
package n8

sealed class b_2 {
    object a_2 : b_2() {
        val a get() = this
    }

    object c_2 : b_2() {
        val a get() = this
    }
}
