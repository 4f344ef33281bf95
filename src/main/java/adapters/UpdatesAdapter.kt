/*
 * Renders SettingsItem rows through data binding. getItemViewType maps each item kind to a layout,
 * onCreateViewHolder inflates that layout, and onBindViewHolder casts the binding to the matching
 * generated class and fills it. Taps on the header and on both kinds of button report a
 * SettingsButtonAction to the callback; dividers show no content and take no clicks.
 * SettingsItemDiff lets ListAdapter compare submitted lists, keying both kinds of button by their
 * action.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSettingsButtonBinding
import app.databinding.ItemSettingsImageBinding
import app.databinding.ItemSettingsValueButtonBinding
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import ui.SettingsItem

/** The edit-profile rows; a tap hands the row's action to [clickAction]. */
class UpdatesAdapter(
    private val clickAction: (SettingsButtonAction) -> Unit
) : ListAdapter<SettingsItem, UpdatesAdapter.ItemViewHolder>(SettingsItemDiff) {

    /**
     * The layout id serves as the view type, which onCreateViewHolder passes straight to
     * DataBindingUtil.inflate.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SettingsItem.Header -> R.layout.item_settings_image
        is SettingsItem.Button -> R.layout.item_settings_value_button
        is SettingsItem.ActionButton -> R.layout.item_settings_button
        SettingsItem.Divider -> R.layout.item_settings_space
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val context = holder.binding.root.context
        when (val item = getItem(position)) {
            is SettingsItem.Header -> (holder.binding as ItemSettingsImageBinding).apply {
                // With an avatar URL, Coil loads the image and the title is cleared; without one,
                // the placeholder is shown and the title holds the initials.
                if (item.avatarUrl != null) image.load(item.avatarUrl) else image.setImageResource(R.drawable.layout_avatar_placeholder)
                title.text = if (item.avatarUrl == null) item.initials else null
                // The header always reports IMAGE, whatever the item holds.
                root.setOnClickListener { clickAction(SettingsButtonAction.IMAGE) }
            }
            is SettingsItem.Button -> (holder.binding as ItemSettingsValueButtonBinding).apply {
                title.setText(item.action.titleRes)
                value.text = item.value
                root.setOnClickListener { clickAction(item.action) }
            }
            is SettingsItem.ActionButton -> (holder.binding as ItemSettingsButtonBinding).button.apply {
                setText(item.action.titleRes)
                // A null iconRes sets the icon to null, clearing any icon left by a recycled
                // holder.
                icon = item.iconRes?.let { context.getDrawable(it) }
                setOnClickListener { clickAction(item.action) }
            }
            SettingsItem.Divider -> Unit
        }
    }

    class ItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private object SettingsItemDiff : DiffUtil.ItemCallback<SettingsItem>() {
        /**
         * Buttons and action buttons are the same row only when their actions match. Other kinds
         * match any item of the same class, so two Headers with different avatars count as one row
         * whose content changed.
         */
        override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem) = when (oldItem) {
            is SettingsItem.Button -> newItem is SettingsItem.Button && newItem.action == oldItem.action
            is SettingsItem.ActionButton -> newItem is SettingsItem.ActionButton && newItem.action == oldItem.action
            else -> oldItem::class == newItem::class
        }

        /**
         * Items that are unequal by equals are rebound.
         */
        override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem) = oldItem == newItem
    }
}
