/*
 * Shows a mixed list of CountryGroup headers and Country rows from a mutable items list that
 * callers fill. Countries use the country layout with name and flag. Every other item uses the
 * platform one-line layout showing the group's letter. A click reports the item at the clicked
 * position.
 */
package app.countrylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.setItemClick
import com.blongho.country_data.Country
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.countryName

/** The country list's rows: each letter's group, followed by its countries while it is expanded. */
class CountryListAdapter(private val onClick: (Any) -> Unit) : RecyclerView.Adapter<CountryListAdapter.RowHolder>() {

    /**
     * Public and mutable: callers change it and must notify the adapter, for example by
     * dispatching a CountryDiffCallback result computed before the change.
     */
    @JvmField
    val items = mutableListOf<Any>()

    override fun getItemCount() = items.size

    /**
     * The layout id is the view type, so onCreateViewHolder inflates it directly.
     */
    override fun getItemViewType(position: Int) = if (items[position] is Country) R.layout.country else android.R.layout.simple_list_item_1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)).apply {
            // The item is read at click time from the position setItemClick passes, so a reused
            // holder reports its current row.
            setItemClick { position -> onClick(items[position]) }
        }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is CountryGroup -> view.findViewById<TextView>(android.R.id.text1).text = item.letter.toString()
            is Country -> {
                view.findViewById<TextView>(R.id.name).text = item.countryName()
                view.findViewById<ImageView>(R.id.flag).setImageResource(item.flagResource)
            }
        }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)
}
