package callbacks

/** Something a dialog button closes. */
interface Dismissable {
    fun dismiss()
}
