package listener

import android.app.DatePickerDialog
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.settings.editprofile.UpdateGenderCoroutine
import java.time.LocalDate
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment

/** Lists the genders, the one picked saved to the profile; on the birth date screen, opens a date picker instead. */
class EditProfileClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment is SettingsEditProfileDateOfBirthFragment) {
            val date = fragment.viewModel.birthDate.value ?: LocalDate.now()
            DatePickerDialog(view.context, fragment, date.year, date.monthValue - 1, date.dayOfMonth).show()
            return
        }
        fragment as SettingsEditProfileGenderFragment
        PopupMenu(view.context, view).apply {
            // The item id is the gender's index in the fragment's items
            fragment.items.forEachIndexed { index, gender -> menu.add(Menu.NONE, index, index, gender.translatedName) }
            setOnMenuItemClickListener { item ->
                val vm = fragment.viewModel
                vm.gender.value = fragment.items[item.itemId]
                vm.viewModelScope.launch { UpdateGenderCoroutine(vm).run() }
                true
            }
        }.show()
    }
}
