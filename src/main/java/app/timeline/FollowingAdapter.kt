/*
 * Feeds the horizontal following strip. submit rebuilds the whole list, putting a null slot first
 * when no profile is given and the ADD marker last. Each view type is the layout resource id to
 * inflate. Clicks and binding both branch on the kind of the item at that position.
 */
package app.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.setItemClick
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/**
 * The following strip: the own profile (a placeholder while there is none), the followed
 * participants and an "add participant" item at the end.
 */
class FollowingAdapter(
    private val onItemClick: (Any) -> Unit,
    private val onProfileClick: () -> Unit,
    private val onAddClick: () -> Unit,
) : RecyclerView.Adapter<UpdatesAdapter.ItemHolder>() {

    /**
     * Holds null for the missing profile, Profile and Participant objects, and the ADD string. Any
     * other type falls to the add layout.
     */
    private val items = mutableListOf<Any?>()

    fun submit(newItems: List<Any?>) {
        items.clear()
        // A null placeholder is added only when newItems has no Profile. For example, [p1, p2]
        // becomes [null, p1, p2, ADD].
        if (newItems.none { it is Profile }) items.add(null)
        items.addAll(newItems)
        items.add(ADD)
        // Any row may have changed, so the whole list is redrawn instead of diffed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * A Profile with no participant shares the placeholder layout with null.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        null -> R.layout.horizontal_profile_placeholder_item
        is Profile -> if (item.participant == null) R.layout.horizontal_profile_placeholder_item else R.layout.horizontal_profile_participant_item
        is Participant -> R.layout.horizontal_participant_item
        else -> R.layout.horizontal_add_participant_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UpdatesAdapter.ItemHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)).apply {
            // The action is chosen from the item at click time, so a recycled holder follows the
            // current list. A Profile, even one with no participant, goes to onItemClick and not
            // to onProfileClick.
            setItemClick { position ->
                when (val item = items[position]) {
                    null -> onProfileClick()
                    ADD -> onAddClick()
                    else -> onItemClick(item)
                }
            }
        }

    override fun onBindViewHolder(holder: UpdatesAdapter.ItemHolder, position: Int) {
        // Placeholder and add rows have no participant, so they keep their inflated content
        // unchanged.
        val participant = when (val item = items[position]) {
            is Profile -> item.participant
            is Participant -> item
            else -> null
        } ?: return
        holder.itemView.findViewById<TextView>(R.id.name).text = participant.getFullName()
        holder.itemView.findViewById<TextView>(R.id.initials).text = participant.getInitials()
        holder.itemView.findViewById<ImageView>(R.id.image).load(participant.profile?.imageUrl)
    }

    private companion object {
        /**
         * The click handler compares with ==, so any item equal to the string "add" is treated as
         * this marker.
         */
        const val ADD = "add"
    }
}
