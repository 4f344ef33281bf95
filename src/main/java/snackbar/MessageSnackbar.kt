/*
 * Wraps a Material Snackbar and puts a horizontal row with an icon and a title ahead of the
 * message in its content layout. The title starts hidden, so callers must make it visible when
 * they set its text through dataBinding. Create it with make, call setMessage, then show.
 */
package snackbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/** A snackbar with an icon and a title before its message. */
class MessageSnackbar private constructor(private val snackbar: Snackbar) {

    val dataBinding = Views(snackbar.view.context)

    /**
     * Assumes the snackbar's first child is a ViewGroup, which is its content layout. Inserting at
     * index 0 places the row before the message.
     */
    init {
        ((snackbar.view as ViewGroup).getChildAt(0) as ViewGroup).addView(LinearLayout(snackbar.view.context).apply {
            addView(dataBinding.iconImageView)
            addView(dataBinding.titleTextView)
        }, 0)
    }

    fun setMessage(message: CharSequence) {
        snackbar.setText(message)
    }

    fun show() = snackbar.show()

    class Views(context: Context) {
        val iconImageView = ImageView(context)
        val titleTextView = TextView(context).apply { visibility = View.GONE }
    }

    companion object {
        /**
         * Starts with empty text and LENGTH_LONG; setMessage supplies the text later.
         */
        fun make(view: View) = MessageSnackbar(Snackbar.make(view, "", Snackbar.LENGTH_LONG))
    }
}
