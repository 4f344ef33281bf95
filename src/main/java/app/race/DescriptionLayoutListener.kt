package app.race

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class DescriptionLayoutListener(private val fragment: EventDetailBottomSheetFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val textView = v as TextView

        // Removed first so this runs only once, because setting maxLines below causes another
        // layout.
        textView.removeOnLayoutChangeListener(this)

        // A line limit left from an earlier description is lifted first, then the text is
        // measured again on the next layout.
        if (textView.maxLines != Int.MAX_VALUE) {
            textView.maxLines = Int.MAX_VALUE
            textView.addOnLayoutChangeListener(this)
            return
        }

        // Read inside the layout callback because lineCount is only meaningful once the text has
        // been laid out.
        val totalLines = textView.lineCount

        if (totalLines > 3) {
            // Collapse long descriptions to 3 lines and show the read-more button
            textView.maxLines = 3

            fragment.binding.readMore.isVisible = true
            // The full line count is passed along so read-more can expand to all lines.
            fragment.binding.readMore.setOnClickListener(
                ReadMoreClickListener(
                    textView,
                    totalLines,
                    fragment
                )
            )
        } else {
            fragment.binding.readMore.isVisible = false
            fragment.binding.readMore.setOnClickListener(null)
        }
    }

}
