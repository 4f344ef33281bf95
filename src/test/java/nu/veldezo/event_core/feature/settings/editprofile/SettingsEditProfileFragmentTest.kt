package nu.veldezo.event_core.feature.settings.editprofile

import android.os.Looper
import android.view.View
import ext.countryName
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import preferences.PreferencesHolder
import start.profile
import start.findText
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import dates.toLocalizedString
import java.time.Duration
import java.time.LocalDate
import java.time.format.FormatStyle
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.StandIn
import start.idleUntil
import start.launchShell
import start.signIn
import start.texts

@RunWith(RobolectricTestRunner::class)
class SettingsEditProfileFragmentTest {
    private val server = StandIn.server
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    /**
     * Snapshot of profile as this test instance is created, so reset can put back every key's
     * value.
     */
    private val saved = profile.toMap()
    /**
     * Stored password as found at construction; reset writes it back because the password test
     * changes it.
     */
    private val password = server.data["profile_password"]

    @After
    fun reset() {
        server.requests.clear()
        // putIfAbsent leaves an existing profile entry untouched and adds one only when it is
        // missing, which is the state the delete test leaves behind.
        server.data.putIfAbsent("profile", saved.toMutableMap())
        shells.forEach { it.pause().stop().destroy() }
        // Refilled in place rather than replaced, so any holder of the profile reference sees the
        // restored values.
        profile.clear()
        profile.putAll(saved)
        server.data["profile_password"] = password
    }

    private fun editProfile(): EventMainActivity {
        signIn()
        val shell = launchShell().also { shells += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The profile GET must be recorded before the edit screen opens, so its rows show loaded
        // data.
        idleUntil { server.requests.any { it.startsWith("GET ") && it.endsWith("/profile") } }
        shell.navController.navigate(R.id.action_profile_to_editProfile)
        idleUntil { "Sam Runner" in texts(shell) }
        return shell
    }

    /**
     * Navigates, then waits until the topmost child fragment of the nav host is an F whose view
     * exists, so its binding is ready to use.
     */
    private inline fun <reified F : Fragment> EventMainActivity.open(action: Int): F {
        navController.navigate(action)
        val host = supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager
        idleUntil { host.fragments.lastOrNull() is F && host.fragments.last().view != null }
        return host.fragments.last() as F
    }

    private fun EventMainActivity.listRow(text: String): View? {
        // Assumes the edit screen is the topmost fragment. Scrolling to the last item lays out
        // rows near the end of the list before findText searches it.
        val list = (supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments.last() as SettingsEditProfileFragment).binding.recyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        return findText(list, text)
    }

    private fun EventMainActivity.backOnEditProfile() =
        idleUntil { navController.currentDestination?.id == R.id.settingsEditProfileFragment }

    @Test
    fun savesNameEmailAndDateOfBirthAndTheProfileShowsThem() {
        val shell = editProfile()
        val name = shell.open<SettingsEditProfileNameFragment>(R.id.action_settingsEditProfileFragment_to_settingsEditProfileNameFragment)
        assertEquals("Sam", name.binding.firstName.text.toString())
        name.binding.firstName.setText("Kim")
        name.binding.lastName.setText("Lee")
        name.binding.saveButton.performClick()
        shell.backOnEditProfile()
        idleUntil { "Kim Lee" in texts(shell) }
        assertEquals("Kim Lee", profile["name"])

        val email = shell.open<SettingsEditProfileEmailFragment>(R.id.action_settingsEditProfileFragment_to_settingsEditProfileEmailFragment)
        email.binding.email.setText("kim@example.org")
        email.binding.saveButton.performClick()
        shell.backOnEditProfile()
        idleUntil { "kim@example.org" in texts(shell) }

        val birth = shell.open<SettingsEditProfileDateOfBirthFragment>(R.id.action_settingsEditProfileFragment_to_settingsEditProfileDateOfBirthFragment)
        // DatePicker months are zero-based, so year 1990, month 4, day 1 means 1 May 1990. The
        // screen and profile must then hold 1990-05-01.
        birth.onDateSet(null, 1990, 4, 1)
        birth.binding.saveButton.performClick()
        shell.backOnEditProfile()
        // The date is matched as the app formats it, in the short localized style.
        idleUntil { LocalDate.of(1990, 5, 1).toLocalizedString(FormatStyle.SHORT) in texts(shell) }
        assertEquals("1990-05-01", profile["date_of_birth"])
    }

    @Test
    fun passwordChangesOnlyWithTheRightOldOne() {
        val shell = editProfile()
        val screen = shell.open<SettingsEditProfilePasswordFragment>(R.id.action_settingsEditProfileFragment_to_settingsEditProfilePasswordFragment)
        screen.binding.currentPassword.setText("wrong")
        screen.binding.newPassword.setText("newSecret")
        screen.binding.saveButton.performClick()
        // Waits for the single PATCH sent with the wrong current password, then gives the main
        // looper a second to handle the reply. The screen must stay open and the stored password
        // must not change.
        idleUntil { server.requests.count { it.startsWith("PATCH ") } == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.settingsEditProfilePasswordFragment, shell.navController.currentDestination?.id)
        assertEquals("secret501", server.data["profile_password"])

        // Retrying on the same screen with the correct current password saves the change and
        // returns to edit profile.
        screen.binding.currentPassword.setText("secret501")
        screen.binding.saveButton.performClick()
        shell.backOnEditProfile()
        assertEquals("newSecret", server.data["profile_password"])
    }

    @Test
    fun savesGenderCountryAsAlpha3AndStartNumberAndTheProfileShowsThem() {
        val shell = editProfile()
        val gender = shell.open<SettingsEditProfileGenderFragment>(R.id.action_settingsEditProfileFragment_to_settingsEditProfileGenderFragment)
        gender.binding.gender.performClick()
        // Calls the popup's click listener directly with the item whose id is 1. The result must
        // show Female on screen and FEMALE in the profile.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(1)) }
        shell.backOnEditProfile()
        idleUntil { "Female" in texts(shell) }
        assertEquals("FEMALE", profile["gender"])

        val country = shell.open<SettingsEditProfileCountryFragment>(R.id.action_settingsEditProfileFragment_to_settingsEditProfileCountryFragment)
        country.binding.countryView.performClick()
        // Menu item ids are taken to equal each country's index in the fragment's list. The saved
        // value must be the alpha-3 code, not the display name.
        val netherlands = country.countries.indexOfFirst { it.alpha3 == "NLD" }
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(netherlands)) }
        shell.backOnEditProfile()
        idleUntil { country.countries[netherlands].countryName() in texts(shell) }
        assertEquals("NLD", profile["country"])

        val number = shell.open<SettingsEditProfileStartNumberFragment>(R.id.action_settingsEditProfileFragment_to_settingsEditProfileStartNumberFragment)
        // 999 must be rejected with the invalid-number title. 101 must re-enable Save and then
        // appear in the edit list.
        number.binding.etStartNumber.setText("999")
        number.binding.btnSave.performClick()
        idleUntil { number.binding.title.text == number.getString(R.string.profile_setup_start_number_invalid_title) }
        number.binding.etStartNumber.setText("101")
        assertTrue(number.binding.btnSave.isEnabled)
        number.binding.btnSave.performClick()
        shell.backOnEditProfile()
        idleUntil { shell.listRow("101") != null }
    }

    @Test
    fun deleteProfileAsksThenSignsOut() {
        val shell = editProfile()
        idleUntil { shell.listRow("Delete profile") != null }
        shell.listRow("Delete profile")!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Nothing may be deleted before the user confirms in the dialog.
        assertNull(server.requests.find { it.startsWith("DELETE ") && it.endsWith("/profile") })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        // After confirmation, the token is cleared, the server holds no profile, and the app
        // leaves the edit screen.
        idleUntil { PreferencesHolder.defaultPreferences.getString("token", null) == null }
        assertNull(server.data["profile"])
        idleUntil { shell.navController.currentDestination?.id != R.id.settingsEditProfileFragment }
    }

    @Test
    fun savesTheChosenRoleAndTheProfileShowsIt() {
        val shell = editProfile()
        val screen = shell.open<SettingsEditProfileRoleFragment>(R.id.action_settingsEditProfileFragment_to_settingsEditProfileRoleFragment)
        val toggles = screen.binding.toggleContainer
        // The role screen starts with participant checked; choosing volunteer must uncheck
        // participant.
        idleUntil { toggles.participantToggle.isChecked }
        toggles.volunteerToggle.performClick()
        idleUntil { toggles.volunteerToggle.isChecked }
        assertFalse(toggles.participantToggle.isChecked)
        screen.binding.saveButton.performClick()
        shell.backOnEditProfile()
        val list = (shell.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments.last() as SettingsEditProfileFragment).binding.recyclerView
        // Waits for more than nine rows, then scrolls to the end. There it expects Volunteer on
        // screen and VOLUNTEER stored under event_settings.
        idleUntil { list.adapter!!.itemCount > 9 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { "Volunteer" in texts(shell) }
        assertEquals("VOLUNTEER", (profile["event_settings"] as Map<*, *>)["role"])
    }
}
