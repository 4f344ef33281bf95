/*
 * Lists sports as padded text views and reports a tapped one. The caller fills sports and notifies
 * the adapter itself.
 */
package app.ui.handlers

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Sport

/** The sports of the filter sheet's sport row; a tap picks one. */
class SportAdapter(private val onSportSelected: (Sport) -> Unit) : RecyclerView.Adapter<SportAdapter.SportHolder>() {

    /**
     * Filled from outside; the adapter does not copy or diff it.
     */
    val sports = mutableListOf<Sport>()

    override fun getItemCount() = sports.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SportHolder(TextView(parent.context).apply {
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    })

    override fun onBindViewHolder(holder: SportHolder, position: Int) {
        val sport = sports[position]
        // The name is lowercased and its first letter capitalised, so "RUNNING" becomes "Running".
        holder.text.text = sport.name.lowercase().replaceFirstChar { it.uppercase() }
        holder.text.setOnClickListener { onSportSelected(sport) }
    }

    class SportHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
