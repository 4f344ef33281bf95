/*
 * Declares one suspending load operation that callers must run from a coroutine.
 */
package app.api

interface SuspendLoader {
    suspend fun loadAsync()
}
