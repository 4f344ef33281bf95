/*
 * Resolves ViewModels from a Koin scope with the class, qualifier and parameters in args, ignoring
 * modelClass and casting the result unchecked.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.ViewModelParameter

class ScopedViewModelFactory<T: ViewModel>(
    val scope: Scope,
    val args: ViewModelParameter<T>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = scope.get(
        args.clazz,
        args.qualifier,
        args.parameters
    ) as T
}
