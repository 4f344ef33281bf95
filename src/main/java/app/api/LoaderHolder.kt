/*
 * Holds one mutable, process-wide SuspendLoader reference, null until assigned.
 */
package app.api

object LoaderHolder {
    var instance: SuspendLoader? = null
}
