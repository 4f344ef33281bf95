/*
 * Shows the shortcut list in a grid and wires it to ShortcutListFragment. The list observer (index
 * 0) submits the view model's list to the ListAdapter, and any other index toggles the empty
 * state. The scroll listener asks the view model for the next page near the end of the grid. Taps
 * go through setItemClick to ShortcutItemListener, which navigates to the shortcut's directions.
 * ListAdapter diffs each submitted list by id and then by equality, so only changed tiles are
 * rebound.
 */
package shortcut

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ItemSource
import app.navigation.navigateSafely
import app.navigation.setItemClick
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

/** The shortcut grid: a tile per shortcut; a tap hands it to [listener]. */
class ShortcutAdapter(private val listener: ShortcutItemListener) :
    ListAdapter<ListShortcut, ShortcutAdapter.Holder>(ShortcutDiffCallback), ItemSource {

    /**
     * Exposes the current list through ItemSource; getItem throws for a position outside that
     * list.
     */
    override fun itemAt(position: Int): Any? = getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_info, parent, false)).apply {
            // The click is wired once, when the holder is created, and not again on each bind.
            setItemClick(this, listener)
        }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Title and subtitle are set on every bind because holders are reused for other shortcuts.
        val shortcut = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.title).text = shortcut.title
        holder.itemView.findViewById<TextView>(R.id.subtitle).text = shortcut.subtitle
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private object ShortcutDiffCallback : DiffUtil.ItemCallback<ListShortcut>() {
        /**
         * Matching by id lets a shortcut whose fields changed be shown as an update, not as a
         * removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: ListShortcut, newItem: ListShortcut) = oldItem.id == newItem.id
        /**
         * equals decides whether a matched tile needs rebinding.
         */
        override fun areContentsTheSame(oldItem: ListShortcut, newItem: ListShortcut) = oldItem == newItem
    }
}

/** Opens the tapped shortcut's screen. */
class ShortcutItemListener(private val fragment: ShortcutListFragment) : (ListShortcut) -> Unit {
    override fun invoke(shortcut: ListShortcut) {
        // A shortcut with null directions does nothing when tapped.
        shortcut.directions?.let { directions: NavDirections -> fragment.navController.navigateSafely(directions) }
    }
}

/** Index 0 shows the shortcuts, 1 shows the empty state when there are none. */
class ShortcutListObserver(private val fragment: ShortcutListFragment, private val index: Int) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any index other than 0 is the empty-state flag; only true shows it, so null or false
        // hides it.
        when (index) {
            // The cast requires a ShortcutAdapter. submitList diffs against the list the adapter
            // already shows.
            0 -> @Suppress("UNCHECKED_CAST") (fragment.binding.recyclerView.adapter as ShortcutAdapter).submitList(value as List<ListShortcut>)
            else -> fragment.requireView().findViewById<View>(R.id.emptyState).visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}

/** Loads the next page when the grid is scrolled near its end. */
class ShortcutScrollListener(private val fragment: ShortcutListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast requires a GridLayoutManager; any other layout manager makes it throw.
        val manager = recyclerView.layoutManager as androidx.recyclerview.widget.GridLayoutManager
        // With 20 items, the next page is requested once position 18 is visible. onScrolled fires
        // many times, and ShortcutListViewModel's loading flag drops repeats while a page is
        // loading. With no items, findLastVisibleItemPosition returns -1, which is at least -2, so
        // a load is requested as well.
        if (manager.findLastVisibleItemPosition() >= manager.itemCount - 2) fragment.viewModel.loadNextPage()
    }
}
