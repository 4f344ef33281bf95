/*
 * Koin definition that creates a LoginViewModel with no injected dependencies.
 */
package app.di2

import auth.LoginViewModel
import org.koin.core.definition.Definition

val LoginViewModelDefinition: Definition<LoginViewModel> = {
    LoginViewModel()
}
