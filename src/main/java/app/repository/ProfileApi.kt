package app.repository

import api.ProfileService
import dao.ProfileDao
import ext.apiCall
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import network.Resource
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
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

    suspend fun updateRole(role: ProfileRole?) = updateProfile(mapOf("role" to role))

    suspend fun updateSettings(settings: Map<String, Any>) = updateProfile(settings)

    /** Uploads [bytes] as the profile's JPEG picture. */
    suspend fun updateAvatar(bytes: ByteArray) = apiCall {
        val part = MultipartBody.Part.createFormData("avatar", "avatar.jpg", bytes.toRequestBody("image/jpeg".toMediaType()))
        val profile = profileService.updateAvatar(part)
        profileDao.replace(profile)
        profile
    }

    /** Deletes the account; the stored profile goes with it. */
    suspend fun deleteProfile() = apiCall {
        profileService.deleteProfile()
        profileDao.deleteAll()
    }

    /** The events the user takes part in or follows. */
    suspend fun getEvents() = apiCall { profileService.getEvents() }

    suspend fun clear() = profileDao.deleteAll()

    suspend fun sendValidationEmail(email: String) = apiCall {
        val profile = profileService.sendValidationEmail(mapOf("email" to email))
        profileDao.replace(profile)
        profile
    }

    /** Links the profile to the event's participant with [startNumber]. */
    suspend fun connectStartNumber(startNumber: String) = apiCall {
        val profile = profileService.connectStartNumber(mapOf("start_number" to startNumber))
        profileDao.replace(profile)
        profile
    }

    suspend fun disconnectStartNumber() = apiCall {
        val profile = profileService.disconnectStartNumber()
        profileDao.replace(profile)
        profile
    }

    /** Sets the PIN that others follow the user's participant with. */
    suspend fun savePinCode(pin: String) = apiCall { profileService.savePinCode(mapOf("pincode" to pin)) }

    /** The content of the profile's QR code. */
    suspend fun getQrCode() = apiCall { profileService.getQrCode() }
}
