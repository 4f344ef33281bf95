/*
 * Builds ViewModels that receive a SavedStateHandle from a Koin scope. The base class supplies the
 * handle, and create resolves args.clazz with its qualifier through a ScopedStateProvider.
 * Building the factory throws IllegalStateException when args has no registryOwner.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.ViewModelParameter

class ScopedSavedStateFactory<T: ViewModel>(
    val scope: Scope,
    val args: ViewModelParameter<T>
) : AbstractSavedStateViewModelFactory(
    args.registryOwner ?: throw IllegalStateException("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    args.initialState
) {

    /**
     * key and modelClass are ignored; the type resolved always comes from args.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        scope.get(
            args.clazz,
            args.qualifier,
            ScopedStateProvider(this as ScopedSavedStateFactory<ViewModel>, handle)
        )
}
