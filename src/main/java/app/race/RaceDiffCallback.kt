/*
 * Compares the adapter's current race list with a new one for DiffUtil, matching items by id and
 * contents by equality. Old items are read live from adapter.races, so the diff must be computed
 * before that list is replaced.
 */
package app.race

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Race

class RaceDiffCallback(
    private val adapter: RaceSportAdapter,
    private val newRaces: List<Race>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldRace = adapter.races[oldItemPosition]
        val newRace = newRaces[newItemPosition]
        return oldRace.id == newRace.id
    }

    override fun getOldListSize(): Int {
        return adapter.races.size
    }

    override fun getNewListSize(): Int {
        return newRaces.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldRace = adapter.races[oldItemPosition]
        val newRace = newRaces[newItemPosition]
        return oldRace == newRace
    }
}
