/*
 * Holds the KoinApplication that SportIdKoinComponent reads; it stays null until something assigns
 * it.
 */
package app.di2

import org.koin.core.KoinApplication

object SportIdKoinHolder {
    internal var koinApp: KoinApplication? = null
}
