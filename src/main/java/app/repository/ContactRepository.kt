/*
 * Reads and stores contact details under the event id that EventHolder reports as selected at call
 * time. fetchContactInfo stamps that id onto the API result before inserting it, so observers of
 * that event receive the new row.
 */
package app.repository

import androidx.lifecycle.LiveData
import api.EventService
import app.event.EventHolder
import dao.ContactDao
import nu.veldezo.event_core.data.model.ContactInfo

/** The contact details of the selected event, kept in [contactDao]. */
class ContactRepository(private val eventService: EventService, private val contactDao: ContactDao) {

    fun observeContactInfo(): LiveData<ContactInfo> = contactDao.observe(EventHolder.getSelectedEventId())

    suspend fun fetchContactInfo(): ContactInfo {
        val eventId = EventHolder.getSelectedEventId()
        val contactInfo = eventService.getContactInfo(eventId).copy(eventId = eventId)
        contactDao.insert(contactInfo)
        return contactInfo
    }
}
