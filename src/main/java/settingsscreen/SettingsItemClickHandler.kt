/*
 * Handles taps on settings buttons. Every action except LOG_OUT is posted to the view model's
 * redirectTo for its observer to act on. LOG_OUT instead opens a yes/no confirmation dialog, and
 * DialogClickHandler handles the yes button.
 */
package settingsscreen

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.event.EventHolder
import app.listeners.DialogBuilder
import app.ui.handlers.DialogClickHandler
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.SettingsFragment

/** A settings row was tapped: log out asks first, the others open their screen or page. */
class SettingsItemClickHandler(private val fragment: SettingsFragment) : (SettingsButtonAction) -> Unit {
    override fun invoke(action: SettingsButtonAction) {
        if (action != SettingsButtonAction.LOG_OUT) {
            fragment.viewModel.redirectTo.value = action
            return
        }
        DialogBuilder(fragment.requireContext(), 0).apply {
            // The icon is tinted with the selected event's primary colour, parsed from its string.
            // If there is no selected event or it has no colour, the app's colorPrimary is used.
            setIcon(
                R.drawable.ic_logout,
                EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
            )
            setTitle(R.string.profile_logout_dialog_title)
            setMessage(R.string.profile_logout_dialog_message)
            setPositiveButton(R.string.general_yes, DialogClickHandler(fragment))
            setNegativeButton(R.string.general_no)
            show()
        }
    }
}
