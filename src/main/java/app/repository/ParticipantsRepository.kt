/*
 * Joins a remote participant service with local participant and live-passing tables. Network calls
 * go through apiCall, which returns a Resource. Some calls write their result to the database
 * (live passings, a single participant, the following list); the others only return it. Each call
 * reads the current event id through selectedEventId, which gives -1 when no event is known.
 * Single participants are written through saveParticipant, so the locally kept order value
 * survives a server refresh.
 */
package app.repository

import androidx.lifecycle.LiveData
import api.ParticipantService
import dao.LivePassingDao
import dao.ParticipantDao
import app.event.EventHolder
import ext.apiCall
import network.Resource
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.network.Status
import preferences.PreferencesHolder

class ParticipantsRepository(
    val participantService: ParticipantService,
    val participantDao: ParticipantDao,
    private val livePassingDao: LivePassingDao
) {
    suspend fun storeParticipants(participants: List<Participant>) {
        participantDao.insertAll(participants)
    }

    fun observeParticipant(participantId: Long): LiveData<Participant?> =
        participantDao.observeParticipant(participantId)

    fun observeParticipants(): LiveData<List<Participant>> = participantDao.observeParticipants()

    /**
     * The insert sits inside the apiCall block after getLivePassings, so if the fetch throws,
     * nothing is inserted.
     */
    suspend fun retrieveLivePassings(raceId: Long) = apiCall {
        participantService.getLivePassings(raceId).also { livePassingDao.insertAll(it) }
    }

    fun observeLivePassings(raceId: Long) = livePassingDao.observeRace(raceId)

    suspend fun getParticipant(participantId: Long): Participant? {
        return participantDao.getParticipant(participantId)
    }

    suspend fun fetchParticipant(participantId: Long) = apiCall {
        // The event id is read when the call runs. The fetched participant is saved through
        // saveParticipant, so its stored order is kept.
        participantService.getParticipant(selectedEventId(), participantId).also { saveParticipant(it) }
    }

    suspend fun followParticipant(
        participantId: Long,
        pincode: String?
    ): Resource<Participant> {
        // A null pincode still puts the "pincode" key into the body, with a null value.
        val body = mapOf("pincode" to pincode)
        return apiCall {
            val participant =
                participantService.follow(participantId, selectedEventId(), body)

            // Store the participant in the database so we can follow her/him
            saveParticipant(participant)

            participant
        }
    }

    /**
     * The default argument is evaluated on each call. An eventId of -1 means no event is known,
     * and the else branch then fetches the following list across all events.
     */
    suspend fun retrieveFollowing(eventId: Long = selectedEventId()) = apiCall {
        if (eventId != -1L) {
            // Scope "event" is sent only when the caller passes an explicit eventId while no event
            // is selected. For example, with eventId 5 and nothing selected, scope is "event", and
            // because 5 differs from -1, the response is returned without being stored.
            val response = participantService.getFollowing(
                eventId,
                scope = if (selectedEventId() == -1L) "event" else null
            )

            // Asked for an event other than the selected one, the list comes back without touching the
            // database, so a browsed event never replaces the stored following list.
            if (eventId != selectedEventId()) {
                return@apiCall response
            }

            // Stored participants whose ids are missing from the response are deleted first, so
            // that afterwards the table holds only the following list. This path writes through
            // insertAll, not saveParticipant.
            participantDao.deleteExcept(response.participants.map { it.id })
            storeParticipants(response.participants)

            response
        } else {
            val response = participantService.getAllFollowing()

            participantDao.deleteExcept(response.participants.map { it.id })
            storeParticipants(response.participants)

            response
        }
    }

    /**
     * Every field comes from the incoming participant except order, which is taken from the stored
     * row. For example, if the stored order is 3 and the server copy has null, the row is written
     * with 3. A participant not yet stored gets a null order.
     */
    suspend fun saveParticipant(participant: Participant) {
        val existing = getParticipant(participant.id)

        val order = existing?.order
        participantDao.insert(
            Participant(
                id = participant.id,
                first_name = participant.first_name,
                last_name = participant.last_name,
                chip_code = participant.chip_code,
                start_number = participant.start_number,
                start = participant.start,
                ranking_start = participant.ranking_start,
                finish_time = participant.finish_time,
                race_id = participant.race_id,
                race_distance = participant.race_distance,
                current_position = participant.current_position,
                gender = participant.gender,
                state = participant.state,
                positions = participant.positions,
                speed = participant.speed,
                is_following = participant.is_following,
                is_linked_participant = participant.is_linked_participant,
                splits = participant.splits,
                profile = participant.profile,
                event = participant.event,
                race = participant.race,
                last_passing = participant.last_passing,
                order = order
            )
        )
    }

    suspend fun updateParticipant(participant: Participant) {
        participantDao.update(participant)
    }

    /**
     * A null eventId falls back to the selected event. The result is returned without being
     * stored.
     */
    suspend fun fetchParticipants(
        name: String? = null,
        eventId: Long? = null
    ) = apiCall {
        participantService.getParticipants(
            eventId = eventId ?: selectedEventId(),
            name = name
        )
    }

    suspend fun retrieveParticipants(raceId: Long?) = apiCall {
        participantService.getParticipants(selectedEventId(), null, raceId)
    }

    suspend fun getNextPage(url: String?) = apiCall { participantService.getNextPage(url) }

    suspend fun unfollowParticipant(participantId: Long): Resource<Participant> {

        val response = apiCall {
            participantService.unfollow(participantId, selectedEventId())
        }

        // Only a SUCCESS with non-null data saves the participant and removes its live passings,
        // matched by chip code and race id. Any other status is returned as it came.
        when (response.status) {
            Status.SUCCESS -> {
                val participant = response.data ?: return response

                // Store the updated participant in the database
                saveParticipant(participant)

                // Remove live passings for this participant
                livePassingDao.deleteLivePassings(participant.chip_code, participant.race_id)
            }
            else -> return response
        }

        return response
    }

    // Id of the selected event, else the stored one, else -1
    private fun selectedEventId(): Long =
        EventHolder.selectedEvent?.id
            ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)
                .takeIf { it != -1L }
            ?: -1L
}
