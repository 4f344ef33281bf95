package snackbar

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** A snackbar in [anchor]: an icon on an accent colour beside the [message], else the [text] set. */
class SnackbarBuilder private constructor(private val anchor: ViewGroup) {
    @StringRes
    private var textRes = 0

    @DrawableRes
    private var iconRes = 0

    @ColorRes
    private var iconBackgroundRes = 0

    /** The accent colour fills the snackbar's whole height, not only behind the icon. */
    var accentHeight = false

    /** The snackbar stays until its close action is tapped. */
    var dismissible = false

    var message: String? = null

    fun text(@StringRes res: Int) {
        textRes = res
    }

    fun icon(@DrawableRes res: Int) {
        iconRes = res
    }

    fun iconBackground(@ColorRes res: Int) {
        iconBackgroundRes = res
    }

    fun show() {
        val context = anchor.context
        val snackbar = Snackbar.make(anchor, message ?: context.getString(textRes), Snackbar.LENGTH_LONG)
        val accent = if (iconBackgroundRes != 0) ContextCompat.getColor(context, iconBackgroundRes) else null
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            compoundDrawablePadding = paddingStart
            if (!accentHeight && accent != null) compoundDrawablesRelative[0]?.setTint(accent)
        }
        if (accentHeight && accent != null) snackbar.view.setBackgroundColor(accent)
        if (dismissible) snackbar.setDuration(Snackbar.LENGTH_INDEFINITE).setAction(R.string.general_close) { }
        snackbar.show()
    }

    companion object {
        fun make(anchor: ViewGroup) = SnackbarBuilder(anchor)
    }
}
