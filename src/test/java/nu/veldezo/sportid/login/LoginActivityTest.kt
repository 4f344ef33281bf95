/*
 * Drives the sport-id login, forgot-password and change-password screens under Robolectric against
 * the shared StandIn server. The tests check results by reading, and sometimes editing, that
 * server's in-memory account data. Screens are opened through open, which records each controller
 * so that reset can pause, stop and destroy them after every test. idleUntil pumps the main looper
 * until a screen reacts to the server's reply. Sign-in is checked in the default preferences,
 * where the stored value must contain the account's token string.
 */
package nu.veldezo.sportid.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.sportid.password.ChangePasswordActivity
import nu.veldezo.sportid.password.ForgotPasswordActivity
import nu.veldezo.sportid.successmodal.SuccessModalActivity
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import preferences.PreferencesHolder
import start.StandIn
import start.idleUntil
import start.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * The same server object serves every test in the JVM, so the accounts and the request log
     * carry over between tests.
     */
    private val server = StandIn.server
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun reset() = screens.forEach { it.pause().stop().destroy() }

    companion object {
        /** The app reads the account API's address as it starts. */
        @JvmStatic
        @BeforeClass
        fun standIn() {
            // Only the access matters: the first read of StandIn.server starts it and sets the
            // base URL properties before any activity is built.
            StandIn.server
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun account(email: String) = (server.data["accounts"] as List<MutableMap<String, Any?>>).first { it["email"] == email }

    /**
     * setup takes the activity through create, start, resume and visible, so its views and
     * bindings are ready when this returns.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent) = Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /** The login screen as the profile tab's log-in button opens it (ProfileFragmentObserver kind 4). */
    private fun openLogin(): LoginActivity {
        val context = RuntimeEnvironment.getApplication()
        // The colour and the enter/exit animation pair are passed as extras, as the profile tab
        // passes them.
        return open(LoginActivity::class.java, Intent(context, LoginActivity::class.java)
            .putExtra("extra_custom_primary", ContextCompat.getColor(context, R.color.colorPrimary))
            .putExtra("extra_custom_transition", intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)))
    }

    private fun LoginActivity.logIn(email: String, password: String) {
        findViewById<EditText>(R.id.emailInput).setText(email)
        binding.passwordInput.setText(password)
        binding.loginButton.performClick()
    }

    /**
     * Null means nothing is signed in.
     */
    private fun storedToken() = PreferencesHolder.defaultPreferences.getString("token", null)

    @Test
    fun theRegisteredUserSignsInWithTheTokenTheServerGave() {
        val login = openLogin()
        login.logIn("robin@example.com", "secret1")

        idleUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // contains, not equals: the preference holds the whole token object as JSON, as signIn in
        // start shows, and the server's token is one field of it.
        assertTrue(storedToken()!!.contains(account("robin@example.com")["token"] as String))
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndSignsNoOneIn() {
        val login = openLogin()
        login.logIn("robin@example.com", "not-the-password")

        // Waits for the reply to come back and set the field error, instead of waiting a fixed
        // time.
        idleUntil { login.binding.passwordInput.error != null }
        assertEquals("Wrong email or password", login.binding.passwordInput.error.toString())
        assertFalse(login.isFinishing)
        // A failed login must leave no token behind.
        assertNull(storedToken())
    }

    @Test
    fun forgotPasswordAsksForTheResetMailAndTheSuccessModalClosesByItself() {
        val login = openLogin()
        login.binding.forgotPasswordLink.performClick()
        // nextStartedActivity takes the intent the link started, and open builds the real
        // ForgotPasswordActivity from it.
        val forgot = open(ForgotPasswordActivity::class.java, shadowOf(login).nextStartedActivity)
        forgot.findViewById<EditText>(R.id.emailInput).setText("robin@example.com")
        forgot.binding.sendButton.performClick()

        idleUntil { forgot.isFinishing }
        assertEquals(true, account("robin@example.com")["reset_requested"])
        val modal = open(SuccessModalActivity::class.java, shadowOf(forgot).nextStartedActivity)
        assertTrue("Check your email" in texts(modal))
        // Advancing the looper clock by four seconds runs any delayed work the modal posted; the
        // test expects it to have closed within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(modal.isFinishing)
    }

    @Test
    fun changePasswordNeedsTheRightCurrentPasswordAndRenewsAStaleToken() {
        val login = openLogin()
        login.logIn("sam@example.com", "secret2")
        idleUntil { login.isFinishing }
        // After login, the server's token for sam no longer matches the one the app stored.
        account("sam@example.com")["token"] = "expired"
        val change = open(ChangePasswordActivity::class.java, Intent(login, ChangePasswordActivity::class.java))
        val save = change.findViewById<android.view.View>(R.id.saveButton)

        change.binding.oldPasswordInput.setText("wrong-password")
        change.binding.newPasswordInput.setText("secret3")
        save.performClick()
        // Two PUTs are expected, and the asserts below show a token refresh was made between them.
        // The save button turning enabled again marks the end of the attempt.
        idleUntil { server.requests.count { it == "PUT /sport-id/password" } == 2 && save.isEnabled }
        assertFalse(change.isFinishing)
        // The wrong current password leaves the server's password as it was.
        assertEquals("secret2", account("sam@example.com")["password"])
        assertTrue("POST /sport-id/token/refresh" in server.requests)
        // The preference now holds the token the server holds after the refresh, not the stale
        // one.
        assertTrue(storedToken()!!.contains(account("sam@example.com")["token"] as String))

        // Same screen and new password; only the current password is corrected.
        change.binding.oldPasswordInput.setText("secret2")
        save.performClick()
        idleUntil { change.isFinishing }
        assertEquals("secret3", account("sam@example.com")["password"])
    }
}
