package session

import auth.storedAuthToken

/** Whether the user is signed in, or invited to an event. */
object Session {
    val isLoggedIn: Boolean
        get() = storedAuthToken() != null

    var invitedEventId: Long? = null
}
