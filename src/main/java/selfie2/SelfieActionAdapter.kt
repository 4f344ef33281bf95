/*
 * Binds selfie actions to rows with an icon and a title, and sends a tapped row's action to
 * onClick. Callers fill items, and SelfieActionDiffCallback compares it with a new list.
 */
package selfie2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.selfie_action.SelfieAction

/** The rows of the selfie actions sheet; a tap hands its action to [onClick]. */
class SelfieActionAdapter(private val onClick: (SelfieAction) -> Unit) : RecyclerView.Adapter<SelfieActionAdapter.ActionHolder>() {
    /**
     * Callers change this list directly and must notify the adapter after changing it.
     */
    val items = mutableListOf<SelfieAction>()

    class ActionHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ActionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_selfie_action, parent, false))

    override fun onBindViewHolder(holder: ActionHolder, position: Int) {
        val action = items[position]
        holder.itemView.findViewById<ImageView>(R.id.icon).setImageResource(action.iconRes)
        holder.itemView.findViewById<TextView>(R.id.title).setText(action.titleRes)
        // The listener is set again on each bind and captures the action for this position.
        holder.itemView.setOnClickListener { onClick(action) }
    }

    override fun getItemCount() = items.size
}
