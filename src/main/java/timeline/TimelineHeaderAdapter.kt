/*
 * Backs a RecyclerView of timeline header components, mapping each of the three component types to
 * its own view type and holder. Binding a counter posts a CounterTickRunnable to that holder's
 * handler and records the handler in a shared set, so detaching from the RecyclerView can drop
 * pending work on every handler used. Button clicks resolve the item by position and pass it to
 * the constructor callback. Statistics cells are rebuilt on every bind inside the holder's
 * constraint layout and registered with its flow. The public items list is also the old list read
 * by TimelineHeaderDiffCallback.
 */
package timeline

import android.content.res.ColorStateList
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHeaderButtonBinding
import app.databinding.ItemHeaderCounterBinding
import app.databinding.ItemHeaderStatisticsBinding
import app.databinding.ItemStatisticsBinding
import app.paging.LoadNextViewHolder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import datetime.formatLocalized
import ext.dpToPx
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.HeaderButtonColor
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import runnables.ReferenceIdsUpdater
import viewholders.ButtonViewHolder
import viewholders.CounterTickRunnable
import viewholders.CounterViewHolder
import viewholders.StatisticsViewHolder

class TimelineHeaderAdapter(
    private val onHeaderClick: (TimelineHeaderComponent) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Store the current items in the adapter
    @JvmField
    val items = mutableListOf<TimelineHeaderComponent>()

    /**
     * Handlers of bound counter holders; a set, so rebinding the same holder adds its handler only
     * once, and emptied in onDetachedFromRecyclerView.
     */
    private val handlers = mutableSetOf<Handler>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when covers all three component types with no else branch, and each type maps to one
        // of the companion constants.
        return when (items[position]) {
            is TimelineHeaderComponent.Counter -> VIEW_TYPE_COUNTER
            is TimelineHeaderComponent.Button -> VIEW_TYPE_BUTTON
            is TimelineHeaderComponent.Statistics -> VIEW_TYPE_STATISTICS
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the three constants falls through to LoadNextViewHolder.
        return when (viewType) {
            VIEW_TYPE_COUNTER -> CounterViewHolder(
                ItemHeaderCounterBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            // The lambda looks up items when the click happens, so it reports the item at that
            // position then, not the one present when the holder was created.
            VIEW_TYPE_BUTTON -> ButtonViewHolder(
                ItemHeaderButtonBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            ) { position ->
                onHeaderClick(items[position])
            }
            VIEW_TYPE_STATISTICS -> StatisticsViewHolder(
                ItemHeaderStatisticsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> LoadNextViewHolder.create(parent)
        }
    }

    /**
     * Counter holders are the only ones given a runnable on their handler at bind, so they are the
     * ones cleared on recycle.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is CounterViewHolder) {
            holder.clearCallbacks()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // With 3 items only position 2 is last; this decides whether a button shows its bottom
        // spacer.
        val isLastItem = position == items.lastIndex

        when (holder) {
            is CounterViewHolder -> {
                item as TimelineHeaderComponent.Counter

                // The same call onViewRecycled makes, done before a new tick runnable is posted to
                // this holder's handler.
                holder.clearCallbacks()
                holder.binding.apply {
                    tvTitle.text = item.title
                    tvTime.text = item.targetTime.formatLocalized(FormatStyle.MEDIUM)

                    // Counter
                    CounterTickRunnable(item.targetTime, holder).also { runnable ->
                        holder.handler.post(runnable)

                        // Add the handler to a list so we can release them when needed
                        handlers.add(holder.handler)
                    }
                }
            }
            is ButtonViewHolder -> {
                item as TimelineHeaderComponent.Button

                holder.binding.apply {
                    tvButton.text = item.title

                    val context = root.context

                    tvButton.setTextColor(HeaderButtonColor.intValue(context, item.textColor))
                    tvButton.setIcon(item.icon?.imageRes)
                    tvButton.setIconTint(HeaderButtonColor.intValue(context, item.iconColor))

                    // A transparent button loses its background drawable entirely instead of
                    // getting a tinted round one.
                    if (item.backgroundColor == HeaderButtonColor.TRANSPARENT) {
                        tvButton.background = null
                    } else {
                        tvButton.setBackgroundResource(R.drawable.item_button_round)
                        tvButton.backgroundTintList =
                            ColorStateList.valueOf(HeaderButtonColor.backgroundIntValue(item.backgroundColor))
                    }

                    // The spacer shows only under the last item and only if its background is not
                    // transparent.
                    spaceBottom.isVisible = item.backgroundColor != HeaderButtonColor.TRANSPARENT && isLastItem
                }
            }
            is StatisticsViewHolder -> {
                item as TimelineHeaderComponent.Statistics

                holder.binding.apply {
                    // Title
                    title.isVisible = item.title != null
                    title.text = item.title

                    // Cells
                    val context = root.context

                    // Remove cells first
                    valueFlow.referencedIds.forEach {
                        // Views listed in the flow from the previous bind, cells and dividers
                        // alike, are removed first so rebinding does not stack new cells on old
                        // ones.
                        clRoot.removeView(clRoot.findViewById(it))
                    }

                    // Collects every cell and divider id in order; it becomes the flow's
                    // referencedIds.
                    val ids = mutableListOf<Int>()
                    item.statistics.forEachIndexed { i, statistic ->
                        val isLastCell = i == item.statistics.lastIndex

                        // Inflate a cell
                        val cellBinding = ItemStatisticsBinding.inflate(
                            LayoutInflater.from(context),
                            clRoot,
                            false
                        )
                        cellBinding.apply {
                            tvNumber.text = statistic.position.toString()
                            tvLabel.text = statistic.label

                            cellBinding.root.apply {
                                // A generated id makes each cell unique, which the flow and the
                                // removal step above rely on to find it.
                                id = View.generateViewId()
                                ids.add(id)
                                clRoot.addView(this)
                            }
                        }

                        // Dividers sit between cells in groups of three: with 5 statistics,
                        // dividers follow indexes 0, 1 and 3, none after 2, since (2 + 1) % 3 is
                        // 0, and none after 4, the last cell.
                        if (!isLastCell && (i + 1) % 3 != 0) {
                            View(context).apply {
                                id = View.generateViewId()
                                // A height of 0 in a ConstraintLayout means match constraints, so
                                // the 1dp divider stretches between the top and bottom constraints
                                // set below.
                                layoutParams =
                                    ConstraintLayout.LayoutParams(clRoot.layoutParams).apply {
                                        width = dpToPx(1)
                                        height = 0
                                    }
                                setBackgroundResource(R.drawable.divider_vertical)
                            }.also { divider ->
                                ids.add(divider.id)
                                clRoot.addView(divider)

                                // Cloned after the divider is added so the set includes it;
                                // applying it pins the divider to the parent's top and bottom.
                                val params = ConstraintSet()
                                params.clone(clRoot)
                                params.connect(
                                    divider.id,
                                    ConstraintSet.TOP,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.TOP
                                )
                                params.connect(
                                    divider.id,
                                    ConstraintSet.BOTTOM,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.BOTTOM
                                )
                                params.applyTo(clRoot)
                            }
                        }
                    }

                    // Set the ids to the flow
                    valueFlow.referencedIds = ids.toIntArray()
                    // Posted, so ReferenceIdsUpdater runs after this bind returns rather than
                    // during it.
                    valueFlow.post(ReferenceIdsUpdater(holder))
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Drops every pending callback and message on every handler collected from counter binds,
        // then forgets them.
        handlers.forEach { it.removeCallbacksAndMessages(null) }
        handlers.clear()
    }

    companion object {
        /**
         * getItemViewType returns only these three values; onCreateViewHolder branches on them.
         */
        private const val VIEW_TYPE_COUNTER = 957830652
        private const val VIEW_TYPE_BUTTON = -1377687758
        private const val VIEW_TYPE_STATISTICS = -94588637
    }
}
