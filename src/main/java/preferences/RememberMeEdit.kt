package preferences

import android.content.SharedPreferences

/** Stores whether the account stays signed in. */
class RememberMeEdit(private val rememberMe: Boolean) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("remember_me", rememberMe)
    }
}
