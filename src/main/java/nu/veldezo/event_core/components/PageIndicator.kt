/*
 * Draws a horizontal row of equal dots, one per page, and colours the dot at selection
 * differently. Changing count remeasures and redraws, while selection and the colours only redraw.
 * attachToViewPager2 keeps count matched to the adapter's item count and selection matched to the
 * current page.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** A row of dots, one per page, the [selection]'s in [selectedColor] and the others in [unselectedColor]. */
class PageIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Dot radius is 4 dp in pixels, e.g. 8 px at density 2.
     */
    private val radius = 4 * resources.displayMetrics.density
    /**
     * Each dot gets a cell four radii wide, which leaves a gap of two radii between dots, e.g. 32
     * px at density 2.
     */
    private val step = 4 * radius

    var count = 0
        set(value) {
            field = value
            // A new count changes the wanted width, so a layout pass is requested as well as a
            // redraw.
            requestLayout()
            invalidate()
        }
    var selection = 0
        set(value) {
            field = value
            invalidate()
        }
    var selectedColor = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }
    var unselectedColor = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }

    /** Follows the pager: one dot per item of its adapter, the current page's selected. */
    fun attachToViewPager2(pager: ViewPager2) {
        val adapter = pager.adapter
        // With no adapter set yet, the row stays empty and no observer is registered.
        count = adapter?.itemCount ?: 0
        selection = pager.currentItem
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Inserts and removes both lead here and recount all items.
                count = adapter.itemCount
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selection = position
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wanted size: count cells wide and one dot diameter high, plus padding. E.g. 5 dots at
        // density 2 give 160 by 16 px. resolveSize lets the parent's spec cap or fix this.
        setMeasuredDimension(
            resolveSize((count * step).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            // A selection outside 0 until count highlights no dot.
            paint.color = if (i == selection) selectedColor else unselectedColor
            // Dot i is centred half a cell into cell i: at density 2, dot 0 sits at paddingLeft +
            // 16 and dot 1 at + 48, vertically centred.
            canvas.drawCircle(paddingLeft + step * (i + 0.5f), height / 2f, radius, paint)
        }
    }
}
