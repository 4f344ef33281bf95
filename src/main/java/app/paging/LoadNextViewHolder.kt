package app.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** The spinner row at the end of a paged list. */
class LoadNextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup) =
            LoadNextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false))
    }
}
