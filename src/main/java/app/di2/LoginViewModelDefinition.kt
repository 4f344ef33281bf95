package app.di2

import login.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : Function2<Scope, DefinitionParameters, LoginViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoginViewModel {
        // Used through a viewModel definition, so each owner gets its own LoginViewModel.
        return LoginViewModel()
    }
}
