package listener

import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.settings.editprofile.UpdateGenderCoroutine
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment

/** Lists the genders; the one picked is saved to the profile. */
class EditProfileClickListener(private val fragment: SettingsEditProfileGenderFragment) : View.OnClickListener {
    override fun onClick(view: View) {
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
