/*
 * Shows rankings as horizontal items, marks the title at selectedIndex as selected, and passes a
 * tapped ranking to onRankingClick.
 */
package ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HorizontalRankingItemBinding
import app.navigation.setItemClick
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Ranking

/**
 * The rankings of the selected race as chips; the one at [selectedIndex] is shown selected
 */
class RaceAdapter(private val onRankingClick: (Ranking) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<Ranking>()

    /**
     * A value of -1 selects no item. Setting it does not redraw anything, so callers must notify
     * the adapter.
     */
    var selectedIndex = -1

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_ranking_item, parent, false)
        HorizontalRankingItemBinding(null, view)
        val holder = object : RecyclerView.ViewHolder(view) {}
        // The tapped index is resolved against items when the tap happens.
        holder.setItemClick { onRankingClick(items[it]) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val title = holder.itemView.findViewById<TextView>(R.id.title)
        title.text = items[position].name
        // isSelected is set on every bind so that recycled views lose a stale selection.
        title.isSelected = position == selectedIndex
    }
}
