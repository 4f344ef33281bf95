/*
 * Writes the token as Moshi JSON under the token key. PreferencesHolder.moshi must be set first,
 * and the caller applies the edit.
 */
package preferences

import android.content.SharedPreferences
import nu.veldezo.sportid.data.model.AuthToken

/** Stores [token] as the signed-in account's token. */
class AuthTokenEdit(private val token: AuthToken) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("token", PreferencesHolder.moshi.adapter(AuthToken::class.java).toJson(token))
    }
}
