/*
 * Collects resource ids and listeners through its setters and builds nothing until show. Show
 * inflates the icon or plain layout, fills in the texts, binds the three buttons and displays the
 * dialog. A zero resource id means unset throughout, so the matching title, message or button is
 * hidden. Each button's click goes to a DialogButtonClickListener built with this builder, the
 * dialog and a kind number for that button.
 */
package app.listeners

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/**
 * The app's alert: an optional tinted icon, a title, a message and up to three buttons. The first
 * option takes the positive button's place and the second the neutral one's; each button hands
 * its click to its listener, then closes the alert.
 */
class DialogBuilder(private val context: Context, private val themeRes: Int) {
    @JvmField var optionListener: DialogInterface.OnClickListener? = null
    @JvmField var firstChoiceListener: DialogInterface.OnClickListener? = null
    @JvmField var secondChoiceListener: DialogInterface.OnClickListener? = null
    @JvmField var negativeListener: DialogInterface.OnClickListener? = null
    @JvmField var positiveListener: DialogInterface.OnClickListener? = null
    /**
     * Zero means no first option; show then falls back to the positive button's text.
     */
    @JvmField var firstChoice = 0
    @JvmField var secondChoice = 0
    /**
     * Zero keeps the icon out: show inflates the layout without it and skips the icon lookup.
     */
    private var iconRes = 0
    private var iconColor: Int? = null
    private var titleRes = 0
    private var messageRes = 0
    private var positiveRes = 0
    private var negativeRes = 0

    fun setIcon(@DrawableRes res: Int, @ColorInt color: Int?) {
        iconRes = res
        iconColor = color
    }

    fun setTitle(@StringRes res: Int) {
        titleRes = res
    }

    fun setMessage(@StringRes res: Int) {
        messageRes = res
    }

    fun setFirstOption(@StringRes res: Int, listener: DialogInterface.OnClickListener?) {
        firstChoice = res
        firstChoiceListener = listener
    }

    fun setSecondOption(@StringRes res: Int, listener: DialogInterface.OnClickListener?) {
        secondChoice = res
        secondChoiceListener = listener
    }

    fun setPositiveButton(@StringRes res: Int, listener: DialogInterface.OnClickListener?) {
        positiveRes = res
        positiveListener = listener
    }

    @JvmOverloads
    fun setNegativeButton(@StringRes res: Int, listener: DialogInterface.OnClickListener? = null) {
        negativeRes = res
        negativeListener = listener
    }

    fun show(): AlertDialog {
        val view = LayoutInflater.from(context)
            .inflate(if (iconRes != 0) R.layout.event_alert_dialog_icon else R.layout.event_alert_dialog, null)
        // Created before the buttons are bound, because each button's listener is handed this
        // dialog.
        val dialog = AlertDialog.Builder(context, themeRes).setView(view).create()
        if (iconRes != 0) {
            view.findViewById<ImageView>(R.id.icon).apply {
                setImageResource(iconRes)
                imageTintList = iconColor?.let(ColorStateList::valueOf)
            }
        }
        view.findViewById<TextView>(R.id.title).showText(titleRes)
        view.findViewById<TextView>(R.id.message).showText(messageRes)
        // Example: after setFirstOption(a) this button shows a and carries kind 1; without a first
        // option it shows the positive text with kind 4; if both ids are 0 it is hidden but still
        // gets its listener.
        bindButton(view, R.id.positiveButton, if (firstChoice != 0) firstChoice else positiveRes, if (firstChoice != 0) 1 else 4, dialog)
        bindButton(view, R.id.neutralButton, secondChoice, 2, dialog)
        bindButton(view, R.id.negativeButton, negativeRes, 3, dialog)
        dialog.show()
        return dialog
    }

    private fun TextView.showText(@StringRes res: Int) {
        // Visibility is set on every call, so a view shown before is hidden again for a zero id.
        isVisible = res != 0
        if (res != 0) setText(res)
    }

    private fun bindButton(view: View, id: Int, @StringRes res: Int, kind: Int, dialog: AlertDialog) {
        val button = view.findViewById<Button>(id)
        button.showText(res)
        button.setOnClickListener(DialogButtonClickListener(this, dialog, kind))
    }
}
