package app.listeners

import android.view.View
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

/** The empty state's action: back to the shell's first screen, where events are explored. */
class GlobalProfileClickListener(private val fragment: GlobalProfileFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navController.let { it.popBackStack(it.graph.startDestination, false) }
    }
}
