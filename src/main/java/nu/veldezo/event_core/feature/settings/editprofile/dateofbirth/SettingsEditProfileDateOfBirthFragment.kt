/*
 * Lets the user pick a date of birth and stores it in the view model shared by the edit profile
 * screens. Listeners and observers are attached in onViewCreated and last as long as the view
 * does. A picked date comes back through onDateSet, which drops the field's focus before writing
 * birthDate.
 */
package nu.veldezo.event_core.feature.settings.editprofile.dateofbirth

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.navigation.fragment.findNavController
import birthdate.DateOfBirthFocusListener
import birthdate.DateOfBirthLiveObserver
import birthdate.DateOfBirthProfileObserver
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSettingsEditProfileDateOfBirthBinding2
import app.settings.editprofile.SettingsEditProfileViewModel
import ext.observe
import java.time.LocalDate
import java.util.Calendar
import listener.EditProfileClickListener
import nu.veldezo.event_core.feature.base.EventBaseFragment
import viewmodel.getViewModel

class SettingsEditProfileDateOfBirthFragment :
    EventBaseFragment<SettingsEditProfileViewModel, FragmentSettingsEditProfileDateOfBirthBinding2>(
        R.layout.fragment_settings_edit_profile_date_of_birth,
        SettingsEditProfileViewModel::class
    ), DatePickerDialog.OnDateSetListener {

    // Shared with the other screens of the edit profile navigation graph
    override val viewModel: SettingsEditProfileViewModel by lazy {
        // Lazy, because findNavController and the editProfile graph's store can only be reached
        // once the fragment sits inside that graph.
        val storeOwner = findNavController().getViewModelStoreOwner(R.id.editProfile)
        getViewModel(owner = ViewModelStoreFactory(storeOwner, this), clazz = SettingsEditProfileViewModel::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.dateOfBirth.setOnClickListener(EditProfileClickListener(this))
        binding.dateOfBirth.onFocusChangeListener = DateOfBirthFocusListener(this)

        // One observer class is used for both streams, built with 0 for results and 1 for loading.
        viewModel.resultLive.observe(viewLifecycleOwner, DateOfBirthLiveObserver(this, 0))
        observe(viewModel.loadingLive, viewLifecycleOwner, DateOfBirthLiveObserver(this, 1))
        eventViewModel.profile.observe(viewLifecycleOwner, DateOfBirthProfileObserver(this))
    }

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE)
        // This runs first, so a focused field loses focus before birthDate changes.
        binding.dateOfBirth.clearFocus()
        // DatePicker months start at 0 and LocalDate months start at 1, so March arrives as 2 and
        // is stored as 3.
        viewModel.birthDate.value = LocalDate.of(year, month + 1, dayOfMonth)
    }


    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
