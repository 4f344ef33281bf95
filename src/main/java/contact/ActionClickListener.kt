/*
 * Opens the contact's website URL from the contact sheet when the action button is tapped.
 */
package contact

import android.view.View
import browser.openUrl
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment

class ActionClickListener(
    private val fragment: ContactBottomSheetFragment,
    private val contactInfo: ContactInfo
) : View.OnClickListener {
    override fun onClick(v: View) {
        openUrl(fragment, contactInfo.website)
    }
}
