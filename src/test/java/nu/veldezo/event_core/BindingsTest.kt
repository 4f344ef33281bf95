/*
 * Inflates every layout known to the data binding mapper, plus five activity layouts. Each must
 * give a binding whose public view and nested-binding fields are all set. Failures are collected
 * per layout and asserted together, so one run names every broken layout.
 */
package nu.veldezo.event_core

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithAllViews() {
        val codes = DataBinderMapperImpl.layoutCodes
        // The mapper's layout ids are its keys, read by index; five activity layouts are appended
        // to them.
        val layouts = (0 until codes.size()).map { codes.keyAt(it) } + listOf(
            R.layout.activity_login, R.layout.activity_register, R.layout.activity_forgot_password,
            R.layout.activity_change_password, R.layout.activity_image,
        )
        val failures = layouts.mapNotNull { layout ->
            // An activity of its own in the app's theme: the layouts' FragmentContainerViews add their fragments to it.
            val controller = Robolectric.buildActivity(FragmentActivity::class.java)
            // The theme is set before setup() creates the activity, so later inflation resolves
            // the app's theme attributes.
            controller.get().setTheme(R.style.EventTheme_Light)
            val activity = controller.setup().get()
            val name = activity.resources.getResourceEntryName(layout)
            // A missing binding or any exception becomes one line naming the layout, and for an
            // exception only the innermost cause, reached by following getCause to its end.
            try {
                // Attached to a parent, so the <merge> layouts bind their views as an array.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layout, FrameLayout(activity), true)
                    ?: return@mapNotNull "$name: no binding"
                val missing = viewFields(binding.javaClass).filter { it.get(binding) == null }.map { it.name }
                if (missing.isEmpty()) null else "$name: ${binding.javaClass.simpleName} misses $missing"
            } catch (e: Exception) {
                "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        // Compared with an empty string so a failure prints all problem lines, one per layout.
        assertEquals("", failures.joinToString("\n"))
    }

    /**
     * Walks the binding class and its superclasses up to but not including ViewDataBinding, so
     * fields of generated parents count and the base class's own fields don't; nested bindings of
     * included layouts are checked like views.
     */
    private fun viewFields(type: Class<*>) = generateSequence(type) { it.superclass }
        .takeWhile { it != ViewDataBinding::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
        .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
        .toList()
}
