package util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel

/** The view model of [clazz] shared by the destinations of the navigation graph [navGraphId]. */
fun <VM : ViewModel> Fragment.navGraphViewModel(clazz: KClass<VM>, navGraphId: Int): Lazy<VM> = lazy {
    val backStackEntry = findNavController().getBackStackEntry(navGraphId)
    getKoin().getViewModel(owner = { ViewModelOwner.from(backStackEntry, this) }, clazz = clazz)
}
