/*
 * Holds a race row's data binding so the adapter can reach its views.
 */
package app.race

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemRaceSportBinding

class RaceSportViewHolder(val binding: ListItemRaceSportBinding) :
    RecyclerView.ViewHolder(binding.root)
