package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** The fragment's view model of [clazz], kept in the store that [owner] gives. */
fun <T : ViewModel> Fragment.getViewModel(
    qualifier: Qualifier? = null,
    owner: ViewModelOwnerDefinition,
    clazz: KClass<T>,
    parameters: ParametersDefinition? = null
): T = getKoin().getViewModel(qualifier, owner = owner, clazz = clazz, parameters = parameters)
