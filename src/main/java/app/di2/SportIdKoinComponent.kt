/*
 * Makes KoinComponent lookups use the KoinApplication stored in SportIdKoinHolder instead of the
 * global Koin, and throws IllegalStateException while that holder is still null.
 */
package app.di2

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface SportIdKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        val koinApp = SportIdKoinHolder.koinApp ?: throw IllegalStateException(
            "SportIdKoinContext not initialized, initialize has not been called yet",
        )
        return koinApp.koin
    }
}
