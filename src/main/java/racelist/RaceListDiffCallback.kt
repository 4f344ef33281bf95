package racelist

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Race

class RaceListDiffCallback(
    private val adapter: RaceListAdapter,
    private val newRaces: List<Race>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition].id == newRaces[newItemPosition].id

    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newRaces.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newRaces[newItemPosition]
}
