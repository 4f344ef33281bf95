// PLACEHOLDER (H-APP)
package preferences

import android.content.SharedPreferences
import com.squareup.moshi.Moshi

object AuthStore {
    lateinit var defaultPreferences: SharedPreferences
    lateinit var moshi: Moshi
}

class AuthTokenEdit(private val token: nu.veldezo.sportid.data.model.AuthToken) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) { editor.putString("token", AuthStore.moshi.adapter(nu.veldezo.sportid.data.model.AuthToken::class.java).toJson(token)) }
}

class RememberMeEdit(private val rememberMe: Boolean) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) { editor.putBoolean("remember_me", rememberMe) }
}
