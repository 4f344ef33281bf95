package service

/** The account flow's steps: registration goes on to the avatar upload ([nu.veldezo.sportid.image.ImageActivity]). */
class AuthService {
    fun isImageStepEnabled() = true
}
