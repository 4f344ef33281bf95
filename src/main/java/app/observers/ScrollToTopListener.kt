/*
 * Shows or hides a scroll-to-top button as one of six list screens scrolls. The listener keeps the
 * fragment it was built for. On each scroll change it gets that fragment's list layout manager and
 * button through the fragment's binding. It then sets the button's visibility from the first
 * visible item position. The binding must be non-null whenever a scroll event arrives.
 */
package app.observers

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Shows the scroll-to-top button once the list has scrolled past its first items, and hides it otherwise
 */
public class ScrollToTopListener private constructor(val target: Any) : View.OnScrollChangeListener {

    // One constructor per fragment that has a scroll-to-top button
    constructor(fragment: SearchEventsFragment) : this(fragment as Any)
    constructor(fragment: FindParticipantsFragment) : this(fragment as Any)
    constructor(fragment: SearchParticipantsFragment) : this(fragment as Any)
    constructor(fragment: RankingListFragment) : this(fragment as Any)
    constructor(fragment: SearchRankingFragment) : this(fragment as Any)
    constructor(fragment: TimelineFragment) : this(fragment as Any)

    /**
     * The scroll offsets are never read; visibility depends only on which adapter position is
     * first on screen.
     */
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val layoutManager: LinearLayoutManager
        val button: View

        // The public constructors accept only these six fragment types; any other target returns
        // early and leaves the button untouched.
        when (target) {
            is SearchEventsFragment -> {
                layoutManager = target.binding!!.recyclerView.layoutManager as LinearLayoutManager
                button = target.binding!!.scrollToTopButton
            }

            is FindParticipantsFragment -> {
                // On this screen the list is bound as participantsRecyclerView, not recyclerView.
                layoutManager = target.binding!!.participantsRecyclerView.layoutManager as LinearLayoutManager
                button = target.binding!!.scrollToTopButton
            }

            is SearchParticipantsFragment -> {
                layoutManager = target.binding!!.recyclerView.layoutManager as LinearLayoutManager
                button = target.binding!!.scrollToTopButton
            }

            is RankingListFragment -> {
                layoutManager = target.binding!!.recyclerView.layoutManager as LinearLayoutManager
                button = target.binding!!.scrollToTopButton
            }

            is SearchRankingFragment -> {
                layoutManager = target.binding!!.recyclerView.layoutManager as LinearLayoutManager
                button = target.binding!!.scrollToTopButton
            }

            is TimelineFragment -> {
                layoutManager = target.binding!!.recyclerView.layoutManager as LinearLayoutManager
                button = target.binding!!.scrollToTopButton
            }

            else -> return
        }

        // Positions 0 to 2 hide the button: a first visible position of 2 gives GONE and 3 gives
        // VISIBLE. An empty list reports NO_POSITION (-1), which also hides it.
        button.visibility = if (layoutManager.findFirstVisibleItemPosition() > 2) View.VISIBLE else View.GONE
    }
}
