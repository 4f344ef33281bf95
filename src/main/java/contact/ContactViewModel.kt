/*
 * Exposes the repository's observed contact info and, on creation, launches one fetch in
 * viewModelScope. The fetch's returned data is dropped, so the screen gets its contact details
 * only through contactInfo.
 */
package contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import base.DismissHandler
import app.repository.ContactInfoCall
import app.repository.ContactRepository
import ext.apiCall
import ext.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ContactInfo

class ContactViewModel(
    private val contactRepository: ContactRepository,
    val analytics: ContactAnalyticsSender
) : DismissHandler() {

    /**
     * Contact info from the repository
     */
    val contactInfo: LiveData<ContactInfo> = contactRepository.observeContactInfo()

    init {
        // Retrieve the contact info
        viewModelScope.launch {
            apiCall(ContactInfoCall(contactRepository)).dataOrNull()
        }
    }
}
