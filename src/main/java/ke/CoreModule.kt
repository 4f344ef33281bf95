/*
 * A Koin module that registers one shared EventTypeChecker, built with the Android context.
 */
package ke

import config.EventTypeChecker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object CoreModule {
    val module = module {
        single { EventTypeChecker(androidContext()) }
    }
}
