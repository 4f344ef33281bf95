/*
 * Holds the state shared by the edit-profile screens as LiveData. Each profile update is started
 * in viewModelScope, so updates still running are cancelled when the view model is cleared. Most
 * fields come in pairs: a MutableLiveData that screens write and a read-only LiveData typed view
 * of that same object, which they observe. Each update method builds its Update*Coroutine with
 * this view model and runs it. The profile itself comes from the repository's observeProfile
 * stream.
 */
package app.settings.editprofile

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ProfileApi
import com.blongho.country_data.Country
import dates.toLocalizedString
import java.time.LocalDate
import java.time.format.FormatStyle
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.shared.data.model.Gender
import observers.EventLiveData
import base.DismissHandler

class SettingsEditProfileViewModel(
    val profileRepository: ProfileApi,
    val analytics: SenderHolder
) : DismissHandler() {

    val title = MutableLiveData<String>()
    val titleColorRes = MutableLiveData<Int>()
    /**
     * This is the same object as titleColorRes with a read-only type, so a write to titleColorRes
     * is what observers of titleColor see.
     */
    val titleColor: LiveData<Int> = titleColorRes

    val subtitle = MutableLiveData<String>()
    val subtitleColorRes = MutableLiveData<Int>()
    val subtitleColor: LiveData<Int> = subtitleColorRes

    val birthDate = MutableLiveData<LocalDate>()
    val birthDateLive: LiveData<LocalDate> = birthDate
    /**
     * Formatted again each time birthDate changes, as a short localized date; a null date gives
     * null text.
     */
    val birthDateText: LiveData<String?> = Transformations.map(birthDateLive, BirthDateFormatter())
    val nameColorRes = MutableLiveData<Int>()
    val nameColor: LiveData<Int> = nameColorRes

    val emailText = MutableLiveData<String>()
    val emailColorRes = MutableLiveData<Int>()
    val emailColor: LiveData<Int> = emailColorRes

    val passwordText = MutableLiveData<String>()
    val newPasswordText = MutableLiveData<String>()
    val passwordColorRes = MutableLiveData<Int>()
    val passwordColor: LiveData<Int> = passwordColorRes

    val genderText = MutableLiveData<String>()
    val genderColorRes = MutableLiveData<Int>()
    val genderColor: LiveData<Int> = genderColorRes

    val country = MutableLiveData<Country>()
    val countryLive: LiveData<Country> = country
    val nationalityColorRes = MutableLiveData<Int>()
    val nationalityColor: LiveData<Int> = nationalityColorRes

    val gender = MutableLiveData<Gender>()
    val genderLive: LiveData<Gender> = gender

    val roleColorRes = MutableLiveData<Int>()
    val roleColor: LiveData<Int> = roleColorRes
    val role = MutableLiveData<ProfileRole>()
    val roleLive: LiveData<ProfileRole> = role

    private val codeText = MutableLiveData("")
    /** Emits once when an edit is saved. */
    val loading = EventLiveData<Boolean>()
    /**
     * loading, loadingLive and nameLive are one object, so any value posted to loading reaches the
     * observers of all three.
     */
    val loadingLive: LiveData<Boolean> = loading

    /** Emits once when a name or password is saved. */
    val nameLive: LiveData<Boolean> = loading

    /** The profile being edited. */
    val profileLive: LiveData<Profile?> = profileRepository.observeProfile().asLiveData()

    /** True while an update runs. */
    val resultLive: LiveData<Boolean> = isWorking

    /**
     * Stateless mapper used by birthDateText; a null date maps to null, so the field can show
     * nothing.
     */
    private class BirthDateFormatter : Function<LocalDate?, String?> {
        override fun apply(input: LocalDate?): String? = input?.toLocalizedString(FormatStyle.SHORT)
    }

    /**
     * Each call starts a new coroutine, so two quick taps run two updates side by side; the
     * returned Job lets a caller wait for it or cancel it.
     */
    fun updateName() = viewModelScope.launch { UpdateNameCoroutine(this@SettingsEditProfileViewModel).run() }

    fun updateDateOfBirth() = viewModelScope.launch { UpdateDateOfBirthCoroutine(this@SettingsEditProfileViewModel).run() }

    fun updateEmail() = viewModelScope.launch { UpdateEmailCoroutine(this@SettingsEditProfileViewModel).run() }

    fun updatePassword() = viewModelScope.launch { UpdatePasswordCoroutine(this@SettingsEditProfileViewModel).run() }

    fun updateRole() = viewModelScope.launch { UpdateRoleCoroutine(this@SettingsEditProfileViewModel).run() }

    /**
     * A null role is ignored and the role already chosen is kept; for example, setRole(null) after
     * choosing a participant leaves role at PARTICIPANT.
     */
    fun setRole(role: ProfileRole?) {
        if (role != null) {
            this.role.value = role
        }
    }
}
