package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import auth.SportIdViewModel

internal object SportViewModelDefinition : Function2<Scope, DefinitionParameters, SportIdViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SportIdViewModel {
        // Used through a viewModel definition, so each owner gets its own SportIdViewModel.
        return SportIdViewModel()
    }
}
