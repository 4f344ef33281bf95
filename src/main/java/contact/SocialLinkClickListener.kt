/*
 * Opens a social link's URL from the contact sheet when its row is tapped.
 */
package contact

import android.view.View
import browser.openUrl
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment

class SocialLinkClickListener(
    private val fragment: ContactBottomSheetFragment,
    private val link: SocialLink
) : View.OnClickListener {
    override fun onClick(v: View) {
        openUrl(fragment, link.url)
    }
}
