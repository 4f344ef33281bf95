/*
 * Runs a suspending request on the IO dispatcher and returns its Resource.
 */
package network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> runRequest(request: suspend () -> Resource<T>): Resource<T> = withContext(Dispatchers.IO) { request() }
