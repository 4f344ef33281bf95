package app.viewmodel

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import parameter.ParametersHolder
import platform.KoinPlatform
import qualifier.Qualifier
import storeowner.ViewModelFactory

/**
 * The view model is resolved on first access, not when the delegate is created.
 */
fun <T : ViewModel> ComponentActivity.lazyViewModelForActivity(
    qualifier: Qualifier? = null,
    extrasProducer: (() -> Bundle)? = null,
    owner: () -> ViewModelFactory = { ViewModelFactory(viewModelStore, this) },
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // With LazyThreadSafetyMode.NONE there is no locking, so access the delegate from one thread
    // only.
    getVMForActivity(qualifier, extrasProducer, owner, clazz, parameters)
}

fun <T : ViewModel> ComponentActivity.getVMForActivity(
    qualifier: Qualifier?,
    extrasProducer: (() -> Bundle)?,
    owner: () -> ViewModelFactory,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?,
): T {
    // The scope is looked up from the activity on every call.
    return KoinPlatform.getViewModel(KoinPlatform.scopeOf(this), qualifier, extrasProducer, owner, clazz, parameters)
}
