/*
 * Gives DiffUtil the adapter's current items to compare with a new list of groups and countries.
 */
package app.countrylist

import androidx.recyclerview.widget.DiffUtil
import com.blongho.country_data.Country

class CountryDiffCallback(private val adapter: CountryListAdapter, private val newItems: List<Any>) : DiffUtil.Callback() {
    /**
     * Reads the adapter's list live, so the diff must run before adapter.items is replaced.
     */
    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = adapter.items[oldItemPosition]
        val new = newItems[newItemPosition]
        // The same letter means the same row: group A collapsed and group A expanded differ only
        // in content, so the row updates in place.
        return old == new || old is CountryGroup && new is CountryGroup && old.letter == new.letter
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newItems[newItemPosition]
}
