package util

import android.content.Context
import ext.resolveThemeAttribute

/** The colour the theme gives [attrResId]. */
fun Context.getColorFromAttr(attrResId: Int): Int = resolveThemeAttribute(this, attrResId)
