package clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Hands [holder]'s adapter position to [onClick]; [kind] is 0 for a view in the item, 1 for the item itself. */
class AdapterPositionClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val onClick: (Int) -> Unit,
    kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) onClick(position)
    }
}
