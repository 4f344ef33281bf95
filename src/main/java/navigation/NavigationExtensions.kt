package navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.navigation.setItemColors
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The fragment's [NavController], looked up on first use. */
fun Fragment.fragmentNavigation(): Lazy<NavController> = lazy(LazyThreadSafetyMode.NONE) { findNavController() }

/** Tints the checked item with [primary] and the others with [secondary]. */
fun BottomNavigationView.tintNavigation(primary: Int, secondary: Int) = setItemColors(primary, secondary)

/** Empties the list the live data holds. */
fun <T> MutableLiveData<List<T>>.clearLiveList() {
    value = emptyList()
}
