/*
 * Fills the contact bottom sheet from each ContactInfo emission, then swaps the loader for the
 * content. Each text field is shown only when its text is non-blank. The social link rows are
 * rebuilt on every emission, and each row is wired to a SocialLinkClickListener. The website
 * button is wired to an ActionClickListener.
 */
package contact

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.FragmentContactBottomSheetBinding as ContactBottomSheetBinding
import app.databinding.ItemSocialLinkBinding
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment

class ContactInfoObserver(private val fragment: ContactBottomSheetFragment) : Observer<ContactInfo> {
    override fun onChanged(contactInfo: ContactInfo?) {
        // A null value returns early, so the loader keeps showing.
        contactInfo ?: return

        with(fragment.binding as ContactBottomSheetBinding) {
            // Contact name
            text.text = contactInfo.name
            text.isVisible = text.text.isNotBlank()

            // Contact organization
            organization.text = contactInfo.address.organization
            organization.isVisible = !organization.text.isNullOrBlank()

            // Contact address
            contactInfo.address.let { address ->
                street.text = (address.street ?: "") + " " + (address.houseNumber ?: "")
            }
            // Missing parts become empty strings, so with both null the text is a single space and
            // the row hides; street "Main" without a number gives "Main " and shows.
            street.isVisible = street.text.isNotBlank()

            // Contact postal code and city
            contactInfo.address.let { address ->
                postalcode.text = (address.postalCode ?: "") + " " + (address.city ?: "")
            }
            // Postal code and city follow the same rule: when both are null the text is a blank
            // space and the row hides.
            postalcode.isVisible = postalcode.text.isNotBlank()

            // Contact phone
            phone.text = contactInfo.phone
            phoneContainer.isVisible = phone.text.isNotBlank()

            // Contact email
            email.text = contactInfo.email
            emailContainer.isVisible = email.text.isNotBlank()

            // Contact links
            socialContainer.removeAllViews()
            // The container was emptied first, so repeated emissions don't stack duplicate rows;
            // inflating with attachToRoot true adds each row to the container directly.
            contactInfo.socialLinks.forEachIndexed { index, socialLink ->
                val itemBinding = DataBindingUtil.inflate<ItemSocialLinkBinding>(
                    fragment.layoutInflater,
                    R.layout.item_social_link,
                    socialContainer,
                    true
                )
                // Links without an icon use the general social icon.
                itemBinding.icon.setImageResource(socialLink.icon?.imageRes ?: Icon.GENERAL_SOCIAL.imageRes)
                itemBinding.label.text = socialLink.name
                // Dividers only separate rows, so the last row hides its divider; with three
                // links, the rows at indexes 0 and 1 show one.
                itemBinding.divider.isVisible = index != contactInfo.socialLinks.lastIndex

                itemBinding.container.setOnClickListener(SocialLinkClickListener(fragment, socialLink))
            }

            // Contact website
            actionButton.setOnClickListener(ActionClickListener(fragment, contactInfo))
            // The click listener is set either way, but the button only shows when a website
            // exists.
            actionButton.isVisible = contactInfo.website != null

            // Hide the loader and show the content
            loader.isVisible = false
            content.isVisible = true
        }
    }
}
