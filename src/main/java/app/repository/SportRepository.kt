/*
 * Runs the Sport-ID account flows against AuthenticationService and LocationService, each wrapped
 * in apiCall, which yields a Resource. Login stores the returned token and the account and logs an
 * analytics event. Remote registration stores only the account. Local registration builds a user
 * on the device from the form fields and makes no API call. The password and image calls only
 * forward their arguments to the API.
 */
package app.repository

import android.content.Context
import app.service.AuthenticationService
import app.service.LocationService
import auth.storeAuthToken
import com.google.firebase.analytics.FirebaseAnalytics
import connectivity.ConnectivityChecker
import dao.SportIdDao
import ext.apiCall
import network.Resource
import nu.veldezo.shared.data.model.Images
import nu.veldezo.sportid.data.db.AccountEntity
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The Sport-ID account: calls the API, keeps the token in AuthStore and the account in the
 * Sport-ID database.
 */
class SportRepository(
    context: Context,
    private val authenticationService: AuthenticationService,
    private val locationService: LocationService,
    private val sportIdDao: SportIdDao,
    private val analytics: FirebaseAnalytics
) {
    val connectivity = ConnectivityChecker(context)

    suspend fun login(email: String, password: String): Resource<UserToken> = apiCall {
        authenticationService.login(mapOf("email" to email, "password" to password)).also {
            // The token is stored only when the response carries one; the account is stored and
            // the login is logged either way.
            it.api_token?.let(::storeAuthToken)
            // The account row pairs the email as typed with the user returned by the server.
            sportIdDao.insert(AccountEntity(email, it.user))
            analytics.logEvent(FirebaseAnalytics.Event.LOGIN, null)
        }
    }

    /** [birthDate] is yyyy-MM-dd and [country] an ISO 3166 alpha-3 code. */
    suspend fun registerRemote(
        email: String, password: String, birthDate: String, country: String?, firstName: String, lastName: String
    ): Resource<UserToken> = apiCall {
        // Country is the only value that may be null, which matches the Map<String, String?> body
        // of AuthenticationService.register. Unlike login, no token is stored here.
        authenticationService.register(
            mapOf(
                "email" to email, "password" to password, "date_of_birth" to birthDate,
                "country" to country, "first_name" to firstName, "last_name" to lastName
            )
        ).also { sportIdDao.insert(AccountEntity(email, it.user)) }
    }

    /** Offline: keeps the account on the device only, so the result carries no API token. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun registerLocal(
        email: String, password: String, birthDate: String, country: String?, firstName: String, lastName: String
    ): Resource<UserToken> = apiCall {
        // Parsed at UTC midnight with a US locale, so the stored date does not depend on the
        // device zone or language. A string whose start is not a date makes parse throw inside
        // apiCall.
        val dateOfBirth = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .parse(birthDate)
        // An existing account for the email wins: the form's names, date and country are then
        // ignored and nothing is written. Otherwise a new user with id 0 is built and inserted.
        val account = sportIdDao.account(email)
            ?: AccountEntity(email, User(0, firstName, lastName, dateOfBirth, email, country, null, Images(), null))
                .also { sportIdDao.insert(it) }
        // The token is null; the user is either the stored one or the one just inserted.
        UserToken(null, account.user)
    }

    suspend fun resetPassword(email: String): Resource<Unit> = apiCall {
        authenticationService.resetPassword(mapOf("email" to email))
    }

    suspend fun updatePassword(oldPassword: String, newPassword: String): Resource<Unit> = apiCall {
        authenticationService.updatePassword(mapOf("old_password" to oldPassword, "new_password" to newPassword))
    }

    /** The response's X-SPORT-ID header carries the account's new token. */
    suspend fun UploadAccountImageCoroutine(image: ByteArray): Resource<Response<Unit>> = apiCall {
        authenticationService.uploadAccountImage(image.toRequestBody("image/*".toMediaTypeOrNull())).also {
            // A call that returns Response does not throw on a non-2xx status, so the status is
            // checked here and an HttpException is thrown.
            if (!it.isSuccessful) throw HttpException(it)
        }
    }

    /**
     * Forwards the prepared body as is; the caller sets its media type.
     */
    suspend fun UploadLocationImageCoroutine(locationId: Long, image: RequestBody): Resource<Unit> = apiCall {
        locationService.uploadImage(locationId, image)
    }
}
