package app.repository

import nu.veldezo.event_core.data.model.ContactInfo

/** Fetches the selected event's contact details, as a call for apiCall. */
class ContactInfoCall(private val contactRepository: ContactRepository) : suspend () -> ContactInfo {
    override suspend fun invoke() = contactRepository.fetchContactInfo()
}
