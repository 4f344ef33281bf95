package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import viewmodelstate.StateParams

class ScopedStateProvider(private val factory: ScopedSavedStateFactory<ViewModel>, private val stateHandle: SavedStateHandle) :
    () -> StateParams {
    /**
     * Built fresh on each call. When args has no parameters, an empty ParametersHolder is used.
     */
    override fun invoke(): StateParams {
        return StateParams(
            stateHandle,
            (factory.args.parameters?.invoke() ?: ParametersHolder()).values
        )
    }
}
