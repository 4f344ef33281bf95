package app.repository

import api.ProfileService
import dao.ProfileDao
import ext.apiCall
import kotlinx.coroutines.flow.Flow
import network.Resource
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.network.Status

/** The signed-in user's profile from the event API, kept in [profileDao]. */
class ProfileApi(private val profileService: ProfileService, private val profileDao: ProfileDao) {

    fun observeProfile(): Flow<Profile?> = profileDao.observe()

    /** The stored profile, or with [force] or none stored, the one from the API. */
    suspend fun getProfile(force: Boolean): Resource<Profile> {
        val stored = if (force) null else profileDao.get()
        return stored?.let { Resource(Status.SUCCESS, it, null, null) } ?: refreshProfile()
    }

    suspend fun refreshProfile() = apiCall {
        val profile = profileService.getProfile()
        profileDao.replace(profile)
        profile
    }

    suspend fun updateProfile(fields: Map<String, Any?>) = apiCall {
        val profile = profileService.updateProfile(fields)
        profileDao.replace(profile)
        profile
    }

    /** The events the user takes part in or follows. */
    suspend fun getEvents() = apiCall { profileService.getEvents() }

    suspend fun clear() = profileDao.deleteAll()
}
