package state

/** The screen of the account flow that is shown. */
enum class ScreenState {
    LOGGED_IN,
    FORGOT_PASSWORD
}
