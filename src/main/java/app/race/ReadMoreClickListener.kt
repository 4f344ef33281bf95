/*
 * Hides the tapped read-more view, then asks the fragment's animateHeight to grow the text view to
 * lineHeight times totalLines, e.g. 20 px × 12 lines = 240 px.
 */
package app.race

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/** Shows the whole description and hides "read more". */
class ReadMoreClickListener(
    private val textView: TextView,
    private val totalLines: Int,
    private val fragment: EventDetailBottomSheetFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.isVisible = false
        EventDetailBottomSheetFragment.animateHeight(fragment, textView, totalLines, textView.lineHeight * totalLines)
    }
}
