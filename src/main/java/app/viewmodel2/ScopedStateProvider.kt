package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.parameter.StateDefinitionParameter
import org.koin.core.parameter.DefinitionParameters

class ScopedStateProvider(private val factory: ScopedSavedStateFactory<ViewModel>, private val stateHandle: SavedStateHandle) :
    () -> StateDefinitionParameter {
    /**
     * Built fresh on each call. When args has no parameters, an empty DefinitionParameters is used.
     */
    override fun invoke(): StateDefinitionParameter {
        return StateDefinitionParameter(
            stateHandle,
            (factory.args.parameters?.invoke() ?: DefinitionParameters()).values
        )
    }
}
