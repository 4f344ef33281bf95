/*
 * Shows the placeholder for an empty notifications list: an icon, a title, a subtitle and one
 * button, all set from fixed resources at construction. The button's clicks go to a
 * NotificationsClickListener that is given this holder.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEmptyBinding as EmptyNotificationsBinding
import app.race.NotificationsClickListener
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/**
 * Empty notifications view holder
 *
 * @param binding EmptyNotificationsBinding
 */
class EmptyNotificationsHolder(
    binding: EmptyNotificationsBinding,
    val itemsProvider: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener receives the holder itself, which gives it access to the public
        // itemsProvider callback.
        binding.button.setOnClickListener(NotificationsClickListener(this))

        // These resources never change, so the adapter needs no per-item binding for this holder.
        binding.icon.setImageResource(R.drawable.ic_notification_off)
        binding.title.setText(R.string.notifications_empty_title)
        binding.subtitle.setText(R.string.notifications_empty_subtitle)
        binding.button.setText(R.string.notifications_empty_button)
    }

    companion object {

        /**
         * Empty notifications type
         */
        const val DEFAULT_TYPE = 0
    }
}
