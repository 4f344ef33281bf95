package app.di2

import nu.veldezo.sportid.image.ImageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ImageViewModelDefinition : Function2<Scope, DefinitionParameters, ImageViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ImageViewModel {
        // Used through a viewModel definition, so each owner gets its own ImageViewModel.
        return ImageViewModel()
    }
}
