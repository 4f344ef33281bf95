package pincodesettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.repository.ProfileApi
import base.DismissHandler
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** The user's own PIN: typed once, typed again to verify, then saved to the profile. */
class SettingsPinCodeViewModel(val profileRepository: ProfileApi) : DismissHandler() {

    /** The digits typed so far. */
    @JvmField
    val pinCode = MutableLiveData("")

    /** The first entry, which the second one verifies. */
    var newPinCode: String? = null

    /** The title's string: choose, then verify. */
    val title = MutableLiveData(R.string.settings_pin_code_new)

    val pinCodeChanged = MutableLiveData<Boolean>()
    val pinCodeError = MutableLiveData<Int?>()
    val isSaving = MutableLiveData(false)
    val pinCodeSaved = MutableLiveData(false)
    val isPinVisible: LiveData<Boolean> = pinCode.map { it.isNotEmpty() }

    fun type(digit: Int) {
        pinCodeChanged.value = true
        if (pinCode.value!!.length < 4 && isSaving.value != true) pinCode.value = pinCode.value + digit
    }

    fun clear() {
        pinCode.value = pinCode.value!!.dropLast(1)
        pinCodeChanged.value = true
    }
}
