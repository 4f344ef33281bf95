package util

import android.view.View
import androidx.annotation.AttrRes
import ext.resolveThemeAttribute

object ThemeHolder {
    /** The colour that [attr] holds in the theme of [view]'s context. */
    fun colorFor(view: View, @AttrRes attr: Int): Int = resolveThemeAttribute(view.context, attr)
}
