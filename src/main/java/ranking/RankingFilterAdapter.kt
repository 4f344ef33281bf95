/*
 * Shows one switch each for female and male. A switch is checked when filters holds that gender's
 * key under "gender", and taps go to the view model's toggle. Assigning new filters redraws every
 * row.
 */
package ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFilterToggleBinding
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.shared.data.model.Gender

/** One switch per gender; the one named in the filters' `gender` value is on. */
class RankingFilterAdapter(private val viewModel: RankingFilterViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val genders = listOf(Gender.FEMALE, Gender.MALE)

    var filters: Map<String, String> = emptyMap()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = genders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_toggle, parent, false)
        ItemFilterToggleBinding(null, view)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gender = genders[position]
        holder.itemView.findViewById<TextView>(R.id.title).setText(gender.translatedName)
        holder.itemView.findViewById<CompoundButton>(R.id.toggle).apply {
            // The qualifier is needed because the switch extends TextView, which has its own
            // filters property.
            isChecked = this@RankingFilterAdapter.filters["gender"] == gender.key
            // The view model's toggle removes the gender if it is already set and replaces it
            // otherwise, so at most one switch ends up on.
            setOnClickListener { viewModel.toggle("gender", gender.key) }
        }
    }
}
