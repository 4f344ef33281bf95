package state

/** The outcome of a registration: signed in, or an account without a token for [Error.email]. */
sealed class RegisterResult {
    object Success : RegisterResult()

    class Error(val email: String?) : RegisterResult()
}
