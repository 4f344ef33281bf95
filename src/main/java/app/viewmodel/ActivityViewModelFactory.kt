/*
 * Activity-scoped ViewModel lookup through Koin. The eager function resolves the instance from the
 * activity's default Koin scope. The lazy variant defers that call until the first read. By
 * default the owner is the activity's own ViewModelStore, so the instance lives with the activity
 * and survives configuration changes.
 */
package app.viewmodel

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * The default owner is evaluated when the ViewModel is first resolved, not when this function is
 * called.
 */
fun <T : ViewModel> ComponentActivity.lazyViewModelForActivity(
    qualifier: Qualifier? = null,
    extrasProducer: (() -> Bundle)? = null,
    owner: () -> ViewModelOwner = { ViewModelOwner(viewModelStore, this) },
    clazz: KClass<T>,
    parameters: (() -> DefinitionParameters)? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    getVMForActivity(qualifier, extrasProducer, owner, clazz, parameters)
}

fun <T : ViewModel> ComponentActivity.getVMForActivity(
    qualifier: Qualifier?,
    extrasProducer: (() -> Bundle)?,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> DefinitionParameters)?,
): T {
    // Every argument is passed through unchanged. The owner's store decides whether an existing
    // instance is reused or a new one is created.
    return getDefaultScope().getViewModel(qualifier, extrasProducer, owner, clazz, parameters)
}
