/*
 * Records a Bugsnag STATE breadcrumb for the fragment create, view-create, view-destroy and
 * destroy events, each named class#callback. One instance keeps the last recorded screen name and
 * attaches it as previous to the next breadcrumb, across every fragment it observes. Only onCreate
 * breadcrumbs carry the fragment arguments.
 */
package app.logging

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.bugsnag.android.BreadcrumbType

class BreadcrumbFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Holds the screen name of the last breadcrumb, such as "LoginFragment#onCreate()".
     */
    private var previousScreen: String? = null

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        recordBreadcrumb(f, "onCreate()", true)
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        recordBreadcrumb(f, "onViewCreated()", false)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        recordBreadcrumb(f, "onDestroyView()", false)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        recordBreadcrumb(f, "onDestroy()", false)
    }

    private fun recordBreadcrumb(f: Fragment, endName: String, logArguments: Boolean) {
        // While BugsnagHolder has no client, nothing is recorded and previousScreen is left
        // unchanged.
        val client = BugsnagHolder.bugsnagClient ?: return

        // No breadcrumbs for the NavHostFragment's
        if (f is NavHostFragment) {
            return
        }

        // Build the screen name
        val screen = "${f::class.java.simpleName}#${endName}"

        // Build the properties
        val properties = mutableMapOf<String, Any?>().also { properties ->
            previousScreen?.let { properties["previous"] = it }
            // Only onFragmentCreated passes true, so arguments appear only on onCreate
            // breadcrumbs.
            if (logArguments) {
                val args = f.arguments
                // This is false for both a null and an empty Bundle. For example, a fragment with
                // no arguments gets hasArguments=false and no further keys.
                properties["hasArguments"] = args != null && !args.isEmpty
                if (args != null) {
                    // Each argument becomes its own property, with its value turned into a string,
                    // so a null value shows as "null". putAll runs last, so an argument keyed
                    // previous or hasArguments replaces that entry.
                    args.keySet()?.let { keys ->
                        properties.putAll(
                            keys.associateWith { key -> "${args[key]}" }
                        )
                    }
                }
            }
        }
        // The map has a previous entry only after this instance has recorded an earlier
        // breadcrumb.
        client.leaveBreadcrumb(screen, properties, BreadcrumbType.STATE)

        // The next breadcrumb then shows, for example, "LoginFragment#onCreate()" as previous.
        previousScreen = screen
    }
}
