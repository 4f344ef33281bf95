/*
 * Shows a participant's splits as one list: the start time comes first, then a header, then one
 * row per split. setSplits builds the new list, diffs it against the current one, replaces the
 * backing list and dispatches the changes. getItemViewType maps each element's runtime type to a
 * view type, which onCreateViewHolder turns into a holder. onBindViewHolder then fills the holder
 * by its class.
 */
package app.participantdetail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSplitBinding2 as ItemSplitBinding
import app.databinding.ItemSplitHeaderBinding2 as ItemSplitHeaderBinding
import app.databinding.ItemSplitStartTimeBinding2 as ItemSplitStartTimeBinding
import app.event.EventHolder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import util.TimeAndImageUtils
import java.time.ZonedDateTime
import kotlin.math.roundToInt
import nu.veldezo.event_core.data.model.Split

class SplitsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Changed only through setSplits, which keeps the start time at index 0 and the header at
     * index 1.
     */
    private val items = arrayListOf<Any>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int
    {
        return when (items[position])
        {
            is Split         -> 1
            is ZonedDateTime -> 2
            is String        -> 0
            else             -> -1
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int)
    {
        val item = items[position]

        // Header holders fall through with nothing bound.
        when (viewHolder)
        {
            is SplitViewHolder      ->
            {
                val split = item as Split

                viewHolder.binding.split = split
                // Progress is rounded to the nearest whole value, so 42.6 shows as 43.
                viewHolder.binding.progressIndicator.progress = split.progress.roundToInt()
            }
            is StartTimeViewHolder  ->
            {
                val startTime = item as ZonedDateTime

                // The colour is reapplied on every bind, whereas split rows are tinted once when
                // created.
                viewHolder.binding.startTimeText.setTextColor(EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary))
                viewHolder.binding.startTimeText.text = viewHolder.itemView.context
                    .getString(R.string.participant_detail_statistics_start_time, TimeAndImageUtils.formatHourMinute(startTime))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than 1 or 2 inflates a header row; this includes 0 for the header
        // string and -1 for unknown elements.
        return when (viewType)
        {
            1    -> SplitViewHolder(ItemSplitBinding.inflate(inflater, parent, false))
            2    -> StartTimeViewHolder(ItemSplitStartTimeBinding.inflate(inflater, parent, false))
            else -> SplitHeaderViewHolder(ItemSplitHeaderBinding.inflate(inflater, parent, false))
        }
    }

    fun setSplits(splits: List<Split>, startTime: ZonedDateTime)
    {
        val newList = arrayListOf<Any>().apply {
            add(startTime)
            add("header")
            addAll(splits)
        }

        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback()
        {
            override fun getOldListSize(): Int
            {
                return items.size
            }

            override fun getNewListSize(): Int
            {
                return newList.size
            }

            // Identity is the same as equal content, so two different splits at matching positions
            // are reported as removed and inserted, not as changed.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            {
                return areContentsTheSame(oldItemPosition, newItemPosition)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            {
                val old = items[oldItemPosition]
                val new = newList[newItemPosition]

                return when
                {
                    // Only a pair of two splits is compared by equality; every other pairing
                    // counts as equal.
                    old is Split && new is Split -> old == new
                    else                         -> true
                }
            }
        })

        // The list is replaced after the diff, because the callback reads items as the old list,
        // and before dispatch so rebinding reads the new elements.
        items.apply {
            clear()
            addAll(newList)
        }

        diff.dispatchUpdatesTo(this)
    }
}
