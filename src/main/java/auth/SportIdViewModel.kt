/*
 * Holds the form state for the account screens. Each input is a MutableLiveData paired with an
 * error value that holds a string resource id, or null when the field is valid, and the validate
 * methods fill these errors. The register, login and resetPassword entry points validate first and
 * only then launch their coroutine in viewModelScope, and the coroutines' non-null reads of the
 * inputs depend on that order. Outcomes reach the screen through registerResult, the success flags
 * and the one-shot navigation and message events, while loadingState and successState feed
 * isLoading and isSuccess.
 */
package auth

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.profile.mapping.SettingsItemsFunction
import base.DismissHandler
import com.blongho.country_data.Country
import com.blongho.country_data.World
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.repository.SportRepository
import dependency.SportIdDependency
import event.LiveEvent
import event.SingleLiveEvent
import ext.distinctBoolean
import state.RegisterResult
import state.ScreenState
import java.util.Locale
import kotlinx.coroutines.launch

class SportIdViewModel(val sportIdRepository: SportRepository, val configBridge: SportIdDependency) :
    DismissHandler() {

    val loadingState = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = distinctBoolean(loadingState)
    val successState = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> = distinctBoolean(successState)

    val emailInput = MutableLiveData<String>()
    val emailError = MutableLiveData<Int?>()
    val emailErrorLive: LiveData<Int?> = emailError

    /**
     * Emptiness is checked before format, so a blank field reports "required" rather than
     * "invalid". A valid email sets the error back to null, which clears any earlier message.
     */
    fun validateEmail(): Boolean {
        return if (emailInput.value.isNullOrEmpty()) {
            emailError.value = R.string.register_email_error_required
            false
        } else if (!isValidEmail(emailInput.value)) {
            emailError.value = R.string.register_email_error_invalid
            false
        } else {
            emailError.value = null
            true
        }
    }

    val passwordInput  = MutableLiveData<String>()
    val passwordError = MutableLiveData<Int?>()
    val passwordErrorLive: LiveData<Int?> = passwordError

    fun validatePassword(): Boolean {
        return if (passwordInput.value.isNullOrEmpty()) {
            passwordError.value = R.string.register_password_error_required
            false
        } else if (TextUtils.getTrimmedLength(passwordInput.value!!) < 6) {
            passwordError.value = R.string.register_password_error_min_6_chars
            false
        } else {
            passwordError.value = null
            true
        }
    }

    val oldPasswordInput = MutableLiveData<String>()

    val newPasswordError = MutableLiveData<Int?>()
    val newPasswordErrorLive: LiveData<Int?> = newPasswordError
    val newPasswordInput = MutableLiveData<String>()

    val confirmPasswordError = MutableLiveData<Int?>()
    val confirmPasswordErrorLive: LiveData<Int?> = confirmPasswordError

    val firstNameInput = MutableLiveData<String>()
    val firstNameError = MutableLiveData<Int?>()
    val firstNameErrorLive: LiveData<Int?> = firstNameError

    val lastNameInput = MutableLiveData<String>()
    val lastNameError = MutableLiveData<Int?>()
    val lastNameErrorLive: LiveData<Int?> = lastNameError

    val birthDateInput = MutableLiveData<String>()
    val birthDateError = MutableLiveData<Int?>()
    val birthDateErrorLive: LiveData<Int?> = birthDateError

    /**
     * Starts with the country for the device locale's region code; the register request sends its
     * alpha3 code, or null when this holds no country.
     */
    val countryMutable = MutableLiveData(World.getCountryFrom(Locale.getDefault().country))
    val country: LiveData<Country> = countryMutable

    val rememberMe = MutableLiveData(false)

    val termsAccepted = MutableLiveData<Boolean>()

    val navigateEvent = SingleLiveEvent<Int>()
    val navigateEvents: LiveEvent<Int> = navigateEvent

    val birthDateValidMutable = MutableLiveData<Boolean>()
    /**
     * Becomes true as soon as any text is entered; it does not check that the text is a real date.
     */
    val birthDateValid: LiveData<Boolean> = Transformations.map(birthDateInput) {
        !it.isNullOrEmpty()
    }

    val messageEvent = SingleLiveEvent<Int>()
    val messageEvents: LiveEvent<Int> = messageEvent

    val screenStateMutable = MutableLiveData<ScreenState>()
    val screenState: LiveData<ScreenState> = screenStateMutable

    val registerResult = MutableLiveData<RegisterResult>()
    val registerResultLive: LiveData<RegisterResult> = registerResult

    val updatePasswordSuccess = MutableLiveData<Boolean>()
    val updatePasswordSuccessLive: LiveData<Boolean> = updatePasswordSuccess

    val resetPasswordSuccess = MutableLiveData<Boolean>()
    val resetPasswordSuccessLive: LiveData<Boolean> = resetPasswordSuccess

    /** Closes the account screen that observes it. */
    val errorEvents: LiveEvent<Boolean> = SingleLiveEvent()

    /**
     * isNullOrBlank treats a whitespace-only name or date as missing, which is stricter than the
     * isNullOrEmpty check used for email and password.
     */
    private fun validateRequired(input: LiveData<String>, error: MutableLiveData<Int?>): Boolean {
        val filled = !input.value.isNullOrBlank()
        error.value = if (filled) null else R.string.register_field_error_required
        return filled
    }

    /**
     * The register button: every field filled in and valid, then the terms accepted (else
     * [navigateEvents]) and an age of at least 13 (else [messageEvents]) before the account is made.
     */
    fun register() {
        // The list is built eagerly, so every validator runs and every field shows its error
        // before all is checked. A chain of && would stop at the first failure and leave later
        // errors unset.
        val valid = listOf(
            validateRequired(firstNameInput, firstNameError),
            validateRequired(lastNameInput, lastNameError),
            validateRequired(birthDateInput, birthDateError),
            validateEmail(),
            validatePassword()
        ).all { it }
        when {
            // Invalid input launches nothing; the error values set above are all the feedback the
            // user gets.
            !valid -> Unit
            // The != true check treats a null value, such as a checkbox never touched, as not
            // accepted.
            termsAccepted.value != true -> navigateEvent.value = R.string.register_terms_and_conditions_error_required
            // A true result from SettingsItemsFunction on the raw birth date text blocks
            // registration with the age message.
            SettingsItemsFunction(this).apply(birthDateInput.value) == true -> messageEvent.value = R.string.register_age_condition_required
            else -> viewModelScope.launch { registerCoroutine() }
        }
    }

    val oldPasswordError = MutableLiveData<Int?>()
    val oldPasswordErrorLive: LiveData<Int?> = oldPasswordError

    /** The login button: a valid email and password, then the account's token. */
    fun login() {
        // Both validators run before all is checked, so a bad email and a short password each show
        // their error at once.
        if (listOf(validateEmail(), validatePassword()).all { it }) viewModelScope.launch { loginCoroutine() }
    }

    /** The forgot-password send button: a valid email, then the reset mail. */
    fun resetPassword() {
        if (validateEmail()) viewModelScope.launch { resetPasswordCoroutine() }
    }
}
