/*
 * Fetches the selected event's sponsors from the sponsor service, with the call wrapped by
 * apiCall.
 */
package repository

import api.SponsorService
import app.event.EventHolder
import ext.apiCall

class SponsorRepository(private val sponsorService: SponsorService) {
    suspend fun fetchSponsors() = apiCall { sponsorService.getSponsors(EventHolder.getSelectedEventId()) }
}
