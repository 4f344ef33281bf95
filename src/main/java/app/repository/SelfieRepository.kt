/*
 * Calls the selfie API for the selected event. Each method reads the event id from EventHolder
 * when it runs and passes it to SelfieService with the other arguments; nothing is stored locally.
 */
package app.repository

import api.SelfieService
import app.event.EventHolder
import nu.veldezo.event_core.data.model.SelfieOverlay
import okhttp3.MultipartBody

/** Selfies of the selected event. */
class SelfieRepository(private val selfieService: SelfieService) {

    suspend fun getOverlays(): List<SelfieOverlay> = selfieService.getOverlays(EventHolder.getSelectedEventId())

    suspend fun removeSelfie(selfieId: Long) = selfieService.removeSelfie(EventHolder.getSelectedEventId(), selfieId)

    suspend fun uploadSelfie(body: MultipartBody) = selfieService.uploadSelfie(EventHolder.getSelectedEventId(), body)
}
