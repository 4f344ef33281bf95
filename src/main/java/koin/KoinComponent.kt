/*
 * Gives implementers the globally started KoinApplication, or throws IllegalStateException if none
 * has started.
 */
package koin

import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

interface KoinComponent {
    fun getKoinApplication(): KoinApplication =
        GlobalContext.getKoinApplicationOrNull() ?: error("KoinApplication has not been started")
}
