package feature.notifications

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.feature.notifications.NotificationsFragment

/** Loads the next page of notifications once the list is scrolled to its end. */
class NotificationsScrollListener(private val fragment: NotificationsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            val viewModel = fragment.viewModel
            viewModel.pagination?.links?.next?.let { viewModel.loadNextPage(it) }
        }
    }
}
