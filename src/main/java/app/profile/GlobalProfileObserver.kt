/*
 * Binds an emitted Profile onto the global profile screen: counters, a header built from the name,
 * the avatar, pull to refresh, the list with its spacing, and the empty state's tap action. A null
 * emission is ignored, and each non-null one rebinds everything from scratch.
 */
package app.profile

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.listeners.GlobalProfileClickListener
import coil.clear
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import util.ThemeHolder

class GlobalProfileObserver<T>(
    private val fragment: GlobalProfileFragment,
) : Observer<T> {

    /**
     * The cast to Profile? means null is skipped and any other type throws.
     */
    override fun onChanged(it: T) {
        (it as Profile?)?.let {

            fragment.viewModel.setProfileLoaded(true)
            fragment.binding.let { b ->

                b.appBar.addOnOffsetChangedListener(fragment)
                b.appBar.setExpanded(true, false)
                b.contentLayout.layoutTransition.setAnimateParentHierarchy(false)

                // Profile details
                b.followersCount.text = it.followersCount.toString()
                b.followingCount.text = it.followingCount.toString()
                b.headerTitle.text = fragment.getString(R.string.profile_header_title_global, it.name)

                /**
                 * Set profile picture
                 */
                b.avatar.let { iv ->
                    iv.clear()
                    // Cancelling the pending load and clearing the drawable keeps a previous
                    // profile's picture from lingering or arriving late.
                    iv.setImageDrawable(null)
                    it.avatarUrl?.let { url ->
                        iv.load(url)
                    }
                }
                b.avatarPlaceholder.isVisible = it.avatarUrl == null

                // Refresh profile data
                b.swipeRefresh.let { srl ->
                    srl.setColorSchemeColors(ThemeHolder.colorFor(b.swipeRefresh, R.attr.colorPrimary))
                    srl.setOnRefreshListener {
                        // Unlike the event screen, this refresh takes no profile argument.
                        fragment.onRefresh()
                    }
                }

                b.recyclerView.let { rv ->
                    if (rv.itemDecorationCount > 0) {
                        // Removing decoration 0 before adding a new one keeps repeated emissions
                        // from stacking extra spacing; this holds only while the spacing is the
                        // list's only decoration.
                        rv.removeItemDecorationAt(0)
                    }
                    rv.addItemDecoration(ItemSpacingDecoration(spacing = rv.resources.getDimensionPixelSize(R.dimen.spacing_general)))
                    rv.adapter = fragment.adapter
                }

                // Action
                b.emptyState.root.setOnClickListener(GlobalProfileClickListener(fragment))
            }
        }
    }
}
