// PLACEHOLDER (Sport-ID flow types)
package state

sealed class RegisterResult {
    object Success : RegisterResult()
    class Error(val email: String?) : RegisterResult()
}

class ScreenState
