package util

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

object KeyboardUtils {
    /** Hides the soft keyboard shown for the window that [windowToken] belongs to. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment, windowToken: IBinder?) {
        val manager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(windowToken, 0)
    }
}
