/*
 * Builds the explore screen from four lists, each with its own adapter and click handler. The
 * lists are kept in step by nine ExploreObserver instances told apart by an integer index. One of
 * them watches the shared FlagHolder flag, and the rest watch view model values. Pull-to-refresh
 * is routed through a CallbackDispatcher. The fragment listens to the app bar offset, so a refresh
 * can start only while the bar is fully expanded. Adapters and listeners are attached in
 * onViewCreated and detached in onDestroyView, which ties every view-scoped reference to the life
 * of the view.
 */
package nu.veldezo.event_core.feature.explore

import app.analytics.AnalyticsEvent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsRequest
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentExploreBinding as ExploreBinding
import app.dispatch.CallbackDispatcher
import app.event.EventHolder
import app.explore.ExploreEventClickHandler
import app.explore.FeaturedAdapter
import app.explore.ExploreFeaturedClickHandler
import app.explore.ExploreHighlightClickHandler
import app.explore.HeaderAdapter
import app.explore.ExploreLiveClickHandler
import app.explore.ExploreObserver
import app.explore.ExploreOutlineProvider
import explore.ExploreViewModel
import ext.observeBoolean
import app.map.FlagHolder
import nu.veldezo.event_core.feature.base.EventBaseFragment
import program.ProgramAdapter
import app.widgets.WidgetAdapter

class ExploreFragment : EventBaseFragment<ExploreViewModel, ExploreBinding>(
    R.layout.fragment_explore,
    ExploreViewModel::class
), AppBarLayout.OnOffsetChangedListener {

    @JvmField var headerAdapter: HeaderAdapter? = null
    @JvmField var programAdapter: ProgramAdapter? = null
    @JvmField var widgetAdapter: WidgetAdapter? = null
    @JvmField var featuredAdapter: FeaturedAdapter? = null
    @JvmField var widgetDecoration: RecyclerView.ItemDecoration? = null

    override fun onDestroyView() {
        // The fragment added itself to the app bar in onViewCreated. Removing it here stops
        // onOffsetChanged from reaching a fragment whose view is gone.
        binding.appBar.removeOnOffsetChangedListener(this)
        binding.featuredList.adapter = null
        binding.featuredRecycler.adapter = null
        binding.widgetRecycler.adapter = null
        binding.highlightsList.adapter = null
        // The refresh listener is a CallbackDispatcher built with this fragment, so it is cleared
        // along with the adapters.
        binding.swipeRefresh.setOnRefreshListener(null)
        programAdapter = null
        featuredAdapter = null
        widgetAdapter = null
        headerAdapter = null

        super.onDestroyView()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Refresh is enabled only at offset 0, with the bar fully expanded. At any other offset,
        // for example -40, a downward swipe scrolls the content back instead of starting a
        // refresh.
        binding.swipeRefresh.isEnabled = verticalOffset == 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracked on every view creation, including when the view is rebuilt after the fragment
        // returns from the back stack.
        viewModel.analytics.tracker.track(AnalyticsRequest("explore_view", AnalyticsEvent.EventIdEvent()))

        binding.apply {
            // Layout changes inside contentLayout animate only that layout and not its parent
            // views.
            contentLayout.layoutTransition.setAnimateParentHierarchy(false)
            swipeRefresh.apply {
                // The selected event's primaryColor string is parsed as the spinner colour. With
                // no selected event, or no colour, the primary colour resource is used instead.
                // Color.parseColor throws on a string it cannot parse.
                setColorSchemeColors(EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) } ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary))
                setOnRefreshListener(CallbackDispatcher(this@ExploreFragment))
            }
            appBar.apply {
                addOnOffsetChangedListener(this@ExploreFragment)
                val provider = ExploreOutlineProvider()
                // The app bar is clipped to the shape given by ExploreOutlineProvider.
                clipToOutline = true
                outlineProvider = provider
            }

            // Build the adapters
            headerAdapter = HeaderAdapter(ExploreHighlightClickHandler(this@ExploreFragment))
            // Each list gets its own adapter, and each adapter gets a click handler built with
            // this fragment.
            highlightsList.adapter = headerAdapter

            programAdapter = ProgramAdapter(ExploreFeaturedClickHandler(this@ExploreFragment))
            featuredList.adapter = programAdapter

            widgetAdapter = WidgetAdapter(ExploreLiveClickHandler(this@ExploreFragment))
            widgetRecycler.adapter = widgetAdapter

            featuredAdapter = FeaturedAdapter(ExploreEventClickHandler(this@ExploreFragment))
            featuredRecycler.adapter = featuredAdapter
        }

        // Register observers
        // ------------------

        FlagHolder.flag.observe(viewLifecycleOwner, ExploreObserver(this, 0))

        // Indices 1 to 8 each bind the shared ExploreObserver type to a different view model
        // value. Index 0 is taken by the flag observer above.
        viewModel.apply {
            eventRefresh.observe(viewLifecycleOwner, ExploreObserver(this@ExploreFragment, 1))
            isLoading.observeBoolean(viewLifecycleOwner, ExploreObserver(this@ExploreFragment, 2))
            isEmpty.observeBoolean(viewLifecycleOwner, ExploreObserver(this@ExploreFragment, 3))
            highlights.observe(viewLifecycleOwner, ExploreObserver(this@ExploreFragment, 4))
            featured.observe(viewLifecycleOwner, ExploreObserver(this@ExploreFragment, 5))
            liveEvents.observe(viewLifecycleOwner, ExploreObserver(this@ExploreFragment, 6))
            events.observe(viewLifecycleOwner, ExploreObserver(this@ExploreFragment, 7))
            emptyState.observe(viewLifecycleOwner, ExploreObserver(this@ExploreFragment, 8))
        }
    }

    companion object {
        const val NO_INDEX = -1
    }
}
