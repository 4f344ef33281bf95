/*
 * Resolves the tapped action to a URL and starts an ACTION_VIEW intent for it from the fragment.
 */
package app.race

import android.content.Intent
import android.net.Uri
import android.view.View
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/** action 0: the event's website, 1: its registration page, 2: join the event, 3: its app in the store. */
class EventDetailActionListener(
    private val fragment: EventDetailBottomSheetFragment,
    private val event: Event,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any value other than 0, 1 or 2, not only 3, reaches the store link.
        val url = when (action) {
            0 -> event.websiteUrl
            1 -> event.registerUrl
            // Returns once RestartToMainAction has run, so no intent is started.
            2 -> return RestartToMainAction(fragment, event)()
            else -> "https://play.google.com/store/apps/details?id=${fragment.requireContext().packageName}"
        }
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
