package app.race

import com.google.android.material.navigation.NavigationBarView

/** Reselecting the current tab does nothing. */
object ReselectListener : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: android.view.MenuItem) = Unit
}
