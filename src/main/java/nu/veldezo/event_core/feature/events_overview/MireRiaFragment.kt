/*
 * Renders the events overview: a list whose items, countries and search or empty flags come from
 * the view model, topped by an inflated header. As the app bar collapses, two tagged header shapes
 * slide outward and pull-to-refresh is turned off. Header buttons, adapter click handlers and a
 * fragment result keyed "sheet_closed" all feed back into the view model, and its navigation
 * LiveData drives the nav controller. The view-bound references are created in onViewCreated and
 * cleared in onDestroyView.
 */
package nu.veldezo.event_core.feature.events_overview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import config.EventTypeChecker
import app.databinding.FragmentMireRiaBinding as MireRiaFragmentBinding
import ext.observeBoolean
import ext.observeValue
import kotlin.math.abs
import kotlin.math.max
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.android.ext.android.inject
import app.mireria.EventClickHandler
import app.mireria.MireRiaAdapter
import app.mireria.OpenCountryListAction
import app.mireria.OverviewItemClickHandler
import app.mireria.setupHeaderCoroutine
import app.navigation.navigateSafely
import overview.EventsOverviewViewModel
import util.getColorFromAttr

class MireRiaFragment :
    EventBaseFragment<EventsOverviewViewModel, MireRiaFragmentBinding>(
        R.layout.fragment_events_overview,
        EventsOverviewViewModel::class
    ),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Injected through Koin and read only when the adapter is built, to decide whether teams and
     * the organizer are shown.
     */
    private val settings by inject<EventTypeChecker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than with the view, so one listener lasts across view
        // recreations. Any result posted under this key reloads the overview.
        setFragmentResultListener(REQUEST_BOTTOM_SHEET_CLOSED) { _, _ ->
            viewModel.refresh()
        }
    }

    /**
     * Nullable because it lives only as long as the view; observers use ?. so a late emission
     * after onDestroyView does nothing.
     */
    private var overviewAdapter: MireRiaAdapter? = null

    /**
     * Looked up by tag in the header; they stay null when the header layout lacks them, and
     * onOffsetChanged then skips them.
     */
    var shapeLeftView: View? = null
    var shapeRightView: View? = null

    /**
     * Unhooks the offset listener and drops view references before super, so no callback touches
     * the binding and no detached views are retained.
     */
    override fun onDestroyView() {
        binding.appBar.removeOnOffsetChangedListener(this)
        shapeLeftView = null
        shapeRightView = null
        binding.recyclerView.adapter = null
        overviewAdapter = null

        super.onDestroyView()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only enable refreshing when the app bar is fully expanded
        binding.swipeRefresh.isEnabled = verticalOffset >= 0

        // Collapse fraction, from 0 when expanded to 1 when fully collapsed. For example, an
        // offset of -150 with a scroll range of 300 gives 0.5.
        val factor = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        // The right shape starts moving only past 40% collapse: at 0.5 it is 0.1, and at 1 it is
        // 0.6, so it travels at most 60% of its width.
        val rightFactor = max(factor - 0.4f, 0f)

        shapeLeftView?.run {
            // The left shape moves left by up to its full measured width.
            translationX = factor * measuredWidth * -1
        }
        shapeRightView?.run {
            translationX = rightFactor * measuredWidth
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Swipe refresh layout
        binding.swipeRefresh.apply {
            setColorSchemeColors(
                getColorFromAttr(R.attr.colorPrimary)
            )
            setOnRefreshListener { viewModel.refresh() }
        }

        // App bar layout
        binding.appBar.addOnOffsetChangedListener(this)

        // Adapter
        overviewAdapter = MireRiaAdapter(
            showTeams = !settings.hidesTeams(),
            showOrganizer = settings.showsOrganizer(),
            onItemClick = OverviewItemClickHandler(this),
            onAllCountriesClick = OpenCountryListAction(this),
            onEventClick = EventClickHandler(this)
        )
        binding.recyclerView.adapter = overviewAdapter

        // Inflate overview header into header container
        val headerView = layoutInflater.inflate(
            R.layout.events_overview_header,
            binding.headerContainer,
            false
        )
        // Inflated with attachToRoot false so that layout params come from the container, then
        // added explicitly.
        binding.headerContainer.addView(headerView)

        shapeLeftView = headerView.findViewWithTag("shapeLeft")
        shapeRightView = headerView.findViewWithTag("shapeRight")

        // Setup header coroutine
        val hasHeaderShapes = shapeLeftView != null && shapeRightView != null
        // Tied to the view lifecycle: the block suspends while the view is below STARTED and is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            setupHeaderCoroutine(headerView, hasHeaderShapes)
        }

        // findViewById returns null when a header variant lacks the view, and the ?. calls then
        // skip the listener.
        val searchBar = headerView.findViewById<View>(R.id.searchBar)
        searchBar?.setOnClickListener { viewModel.onSearchClicked() }

        val changeEventButton = headerView.findViewById<View>(R.id.button)
        changeEventButton?.setOnClickListener { viewModel.onChangeEventClicked() }

        val myEventButton = headerView.findViewWithTag<View>("moreButton")
        myEventButton?.setOnClickListener { viewModel.onMoreClicked() }

        // Observers
        eventViewModel.logoUrl.observeValue(viewLifecycleOwner) { overviewAdapter?.notifyDataSetChanged() }
        // The items LiveData is observed twice. This observer updates the list, and the one below
        // stops the refresh spinner on every new list.
        viewModel.items.observe(viewLifecycleOwner) { overviewAdapter?.submitList(it) }
        viewModel.navigation.observe(viewLifecycleOwner) { navController.navigateSafely(it) }

        // Bind fields
        viewModel.showSearch.observeBoolean(viewLifecycleOwner) { show -> overviewAdapter?.showSearch = show }
        viewModel.showEmpty.observeBoolean(viewLifecycleOwner) { show -> overviewAdapter?.showEmpty = show }

        // List observers
        viewModel.countries.observe(viewLifecycleOwner) { overviewAdapter?.countries = it }
        // Any emitted list ends the refresh, whether it came from a pull, a result-triggered
        // refresh or the initial load.
        viewModel.items.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = false }
    }

    companion object {
        /**
         * Result key that another screen must use for its fragment result to trigger a refresh
         * here.
         */
        private const val REQUEST_BOTTOM_SHEET_CLOSED = "sheet_closed"
    }
}
