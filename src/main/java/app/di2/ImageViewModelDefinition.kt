/*
 * Koin definition that creates an ImageViewModel, resolving its one constructor argument by type.
 */
package app.di2

import nu.veldezo.sportid.image.ImageViewModel
import org.koin.core.definition.Definition

val ImageViewModelDefinition: Definition<ImageViewModel> = {
    ImageViewModel(get())
}
