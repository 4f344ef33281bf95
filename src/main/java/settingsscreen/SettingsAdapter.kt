/*
 * Turns a list of SettingsItem into rows, choosing one of three layouts by the item's subtype. The
 * layout resource id also serves as the view type, so onCreateViewHolder can inflate it directly.
 * The items list is filled from outside and has no notify of its own, so whoever changes it must
 * notify the adapter. Button taps and toggle changes go to the constructor callbacks together with
 * the row's action.
 */
package settingsscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import event.SettingsItem
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** The settings rows: section headers, buttons and toggles, each button and toggle after its icon. */
class SettingsAdapter(
    private val onClick: (SettingsButtonAction) -> Unit,
    private val onToggle: (SettingsSwitchAction, Boolean) -> Unit,
) : RecyclerView.Adapter<SettingsAdapter.RowHolder>() {
    /**
     * Mutated in place by its owner; the adapter keeps no copy and does no diffing.
     */
    val items = mutableListOf<SettingsItem>()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Each subtype gets its own view type and holder pool, so a recycled holder always has the
     * views its item expects.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is SettingsItem.Header -> R.layout.item_settings_header
        is SettingsItem.Button -> R.layout.item_settings_button
        is SettingsItem.Toggle -> R.layout.item_settings_switch
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when (val item = items[position]) {
            is SettingsItem.Header -> holder.itemView.findViewById<TextView>(R.id.title).setText(item.titleRes)
            is SettingsItem.Button -> holder.itemView.findViewById<MaterialButton>(R.id.button).apply {
                setText(item.action.titleRes)
                // A null icon passes resource 0, so a recycled row shows no icon instead of
                // keeping the previous row's.
                setIconResource(item.icon ?: 0)
                setOnClickListener { onClick(item.action) }
            }
            is SettingsItem.Toggle -> {
                // As with buttons, a null icon passes 0 so the recycled ImageView is cleared.
                holder.itemView.findViewById<ImageView>(R.id.icon).setImageResource(item.icon ?: 0)
                holder.itemView.findViewById<TextView>(R.id.title).setText(item.switchAction.titleRes)
                holder.itemView.findViewById<CompoundButton>(R.id.toggle).apply {
                    // The old listener is removed before isChecked is set, because setting the
                    // state of a recycled view would otherwise fire the previous row's listener
                    // and report a change the user never made.
                    setOnCheckedChangeListener(null)
                    isChecked = item.checked
                    // The new listener is attached only after the state is set, so only real user
                    // changes reach onToggle.
                    setOnCheckedChangeListener { _, checked -> onToggle(item.switchAction, checked) }
                }
            }
        }
    }

    override fun getItemCount() = items.size
}
