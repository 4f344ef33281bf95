package app.listeners

/** A view holder that lets go of what it showed when it is recycled. */
interface Clearable {
    fun unbind()
}
