package koin

import lg.GlobalContext
import s.KoinApplication

interface KoinComponent {
    /**
     * Throws IllegalStateException when no KoinApplication has been registered in GlobalContext.
     */
    fun getKoinApplication(): KoinApplication =
        GlobalContext.koinApplication ?: error("KoinApplication has not been started")
}
