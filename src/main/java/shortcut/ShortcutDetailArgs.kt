package shortcut

import android.os.Bundle
import androidx.navigation.NavArgs

/** The shortcut detail sheet's argument: the directions put the shortcut's id under "id". */
data class ShortcutDetailArgs(val shortcutId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShortcutDetailArgs {
            bundle.classLoader = ShortcutDetailArgs::class.java.classLoader
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ShortcutDetailArgs(bundle.getLong("id"))
        }
    }
}
