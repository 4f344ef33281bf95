package util

import android.content.Context
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import ext.resolveThemeAttribute

/** The colour that the theme's attribute [attr] gives. */
fun Context.getColorFromAttr(@AttrRes attr: Int): Int = resolveThemeAttribute(this, attr)

fun Fragment.getColorFromAttr(@AttrRes attr: Int): Int = requireContext().getColorFromAttr(attr)
