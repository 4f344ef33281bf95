package service

/**
 * The account flow's steps: registration goes on to the avatar upload ([nu.veldezo.sportid.image.ImageActivity]);
 * a reset password is confirmed by [successModalActivity], the Sport-ID success modal when null.
 */
class AuthService {
    fun isImageStepEnabled() = true

    val successModalActivity: Class<*>? = null
}
