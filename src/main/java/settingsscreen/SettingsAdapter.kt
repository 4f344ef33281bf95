package settingsscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** The settings rows: a [SettingsButtonAction] is a button, a toggle a pair of its action and state. */
class SettingsAdapter(
    private val onClick: (SettingsButtonAction) -> Unit,
    private val onToggle: (SettingsSwitchAction, Boolean) -> Unit,
) : RecyclerView.Adapter<SettingsAdapter.RowHolder>() {
    val items = mutableListOf<Any>()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) = if (items[position] is SettingsButtonAction) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
        LayoutInflater.from(parent.context).inflate(if (viewType == 0) R.layout.item_settings_button else R.layout.item_settings_switch, parent, false)
    )

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when (val item = items[position]) {
            is SettingsButtonAction -> holder.itemView.findViewById<Button>(R.id.button).apply {
                setText(item.titleRes)
                setOnClickListener { onClick(item) }
            }
            is Pair<*, *> -> {
                val action = item.first as SettingsSwitchAction
                holder.itemView.findViewById<TextView>(R.id.title).setText(action.titleRes)
                holder.itemView.findViewById<CompoundButton>(R.id.toggle).apply {
                    setOnCheckedChangeListener(null)
                    isChecked = item.second == true
                    setOnCheckedChangeListener { _, checked -> onToggle(action, checked) }
                }
            }
        }
    }

    override fun getItemCount() = items.size
}
