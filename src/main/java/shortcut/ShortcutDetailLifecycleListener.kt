/*
 * One Observer type serves three of the shortcut detail sheet's LiveData streams, chosen by index.
 * At index 0 a Shortcut fills the title and text, and any other value makes the cast throw. The
 * other indexes read Boolean flags that show or hide the content container and the loader.
 */
package shortcut

import android.view.View
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment

/** Index 0 shows the shortcut, 1 shows the content once it loaded, 2 shows the loader while it loads. */
class ShortcutDetailLifecycleListener(private val fragment: ShortcutDetailBottomSheetFragment, private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (index) {
            0 -> {
                val shortcut = value as Shortcut
                binding.title.text = shortcut.title
                binding.text.text = shortcut.text
            }
            // Only true shows the view; null or false hides it. Every index above 1 controls the
            // loader.
            1 -> binding.container.visibility = if (value == true) View.VISIBLE else View.GONE
            else -> binding.loader.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}
