package app.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import parameter.ParametersHolder
import platform.KoinPlatform
import qualifier.Qualifier
import storeowner.ViewModelFactory

/**
 * Resolves immediately, unlike lazyFragmentViewModel, which waits for first access.
 */
fun <T : ViewModel> Fragment.viewModelForFragment(
    qualifier: Qualifier? = null,
    extrasProducer: (() -> Bundle)? = null,
    owner: () -> ViewModelFactory = { ViewModelFactory(viewModelStore, this) },
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)? = null
): T = getVMForFragment(qualifier, extrasProducer, owner, clazz, parameters)

/**
 * The view model is resolved on first access, not when the delegate is created.
 */
fun <T : ViewModel> Fragment.lazyFragmentViewModel(
    qualifier: Qualifier? = null,
    extrasProducer: (() -> Bundle)? = null,
    owner: () -> ViewModelFactory = { ViewModelFactory(viewModelStore, this) },
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // With LazyThreadSafetyMode.NONE there is no locking, so access the delegate from one thread
    // only.
    getVMForFragment(qualifier, extrasProducer, owner, clazz, parameters)
}

fun <T : ViewModel> Fragment.getVMForFragment(
    qualifier: Qualifier?,
    extrasProducer: (() -> Bundle)?,
    owner: () -> ViewModelFactory,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?,
): T {
    // The scope is looked up from the fragment on every call.
    val scope = KoinPlatform.scopeOf(this)
    return KoinPlatform.getViewModel(scope, qualifier, extrasProducer, owner, clazz, parameters)
}
