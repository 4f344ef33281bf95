/*
 * Koin definition that creates SportIdViewModel with two arguments resolved from the scope by
 * type.
 */
package app.di2

import auth.SportIdViewModel
import org.koin.core.definition.Definition

val SportViewModelDefinition: Definition<SportIdViewModel> = {
    SportIdViewModel(get(), get())
}
