/*
 * Shows events on a Google map with a bottom sheet list, loading them through the view model using
 * the filter preset and optional event id from the navigation arguments. Its list and map
 * callbacks are separate objects built with this fragment, and googleMap, selectedMarker and
 * filterAdapter are public mutable fields those objects can reach. View model streams are observed
 * only after the map is ready and the lifecycle has started. A selection is shown by swapping a
 * marker for a raised, highlighted copy, and a sheet_closed fragment result swaps it back.
 */
package nu.veldezo.event_core.feature.events_filter_map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentEventsFilterMapBinding
import app.eventlist.EventAdapter
import ext.observe
import ext.observeBoolean
import events.filtermap.EventsFilterMapFragmentArgs
import events.filtermap.EventsFilterMapViewModel
import events.filtermap.LoadNextPageLambda
import filtermap.MapObserver
import events.filtermap.OpenEventLambda
import filtermap.PermissionResultHandler
import events.filtermap.SelectEventLambda
import events.filtermap.SheetCallback
import kotlinx.coroutines.delay
import location.LocationUpdates
import mapping.MapSetupRunnable
import maps.MapReadyCallback
import app.map.MarkerFactory
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.base.EventBaseFragment

class EventsFilterMapFragment :
    EventBaseFragment<EventsFilterMapViewModel, FragmentEventsFilterMapBinding>(
        R.layout.fragment_events_filter_map,
        EventsFilterMapViewModel::class
    ) {
    val navArgs by navArgs<EventsFilterMapFragmentArgs>()
    var googleMap: GoogleMap? = null
    /**
     * The marker currently drawn as selected, paired with its event, or null when nothing is
     * selected.
     */
    var selectedMarker: Pair<Marker, Event>? = null

    /**
     * Set up during construction, before the fragment reaches started, as the Activity Result API
     * requires; results go to PermissionResultHandler.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultHandler(this, 0)
        )

    /**
     * Nullable so onDestroyView can drop it together with the list's reference.
     */
    var filterAdapter: EventAdapter? = null

    /**
     * The lint check is suppressed because permission is checked at runtime just below; without
     * permission the call does nothing.
     */
    @SuppressLint("MissingPermission")
    fun enableMyLocation(googleMap: GoogleMap?) {
        if (LocationUpdates.hasLocationPermission(requireContext())) {
            googleMap?.setMyLocationEnabled(true)
        }
    }

    // Replaces the given marker with a new one for the event, raised and highlighted when selected
    fun addEventMarker(marker: Marker, event: Event, selected: Boolean) {
        // Events with no sports fall back to UNKNOWN, which keeps the map's default marker icon.
        val sport = event.sports.firstOrNull() ?: Sport.UNKNOWN
        googleMap?.let { map ->
            val options = MarkerOptions()
            options.position(marker.position)
            // Selected markers get zIndex 20 so they draw above unselected ones at 0.
            options.zIndex(if (selected) 20.0f else 0.0f)
            if (sport != Sport.UNKNOWN) {
                options.icon(MarkerFactory.createSportMarker(requireContext(), sport, selected))
            }
            // Anchor (0.5, 1.0) puts the bottom centre of the icon on the position.
            options.anchor(0.5f, 1.0f)
            map.addMarker(options)?.let { newMarker ->
                newMarker.tag = event
                if (selected) {
                    selectedMarker = newMarker to event
                }
            }
        }
        marker.remove()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the filter sheet reports closing, the selected marker is redrawn unselected; that
        // call with false does not set selectedMarker, so clearing it afterwards leaves no
        // selection.
        setFragmentResultListener("sheet_closed") { _, _ ->
            selectedMarker?.let { (marker, event) ->
                addEventMarker(marker, event, false)
            }
            selectedMarker = null
        }

        // Load events with the preset's filter
        viewModel.loadEvents(navArgs.filterPreset?.filter)

        // An eventId of -1 means no preselected event and is stored as null.
        viewModel.selectedEventId = navArgs.eventId.takeIf { it != -1L }
    }

    override fun onDestroyView() {
        // Detaching the adapter before super stops the list from keeping the adapter after the
        // view is gone.
        binding.sheet.list.adapter = null
        filterAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup bottom sheet
        BottomSheetBehavior.from(binding.sheet.root).apply {
            // The sheet opens half expanded so the map and the list are both visible.
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
            addBottomSheetCallback(SheetCallback(this@EventsFilterMapFragment))
        }

        filterAdapter = EventAdapter(
            showSport = true,
            openEvent = OpenEventLambda(this),
            selectEvent = SelectEventLambda(this),
            loadNextPage = LoadNextPageLambda(this)
        )

        binding.sheet.list.adapter = filterAdapter
        binding.sheet.root.findViewById<View>(R.id.button).setOnClickListener {
            navController.navigate(R.id.action_eventsFilterMapFragment_to_eventFilterBottomSheetFragment)
        }

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(
            MapReadyCallback(this) {
                // launchWhenStarted suspends this block while the fragment is below started,
                // including during the 500 ms wait; each observer is bound to viewLifecycleOwner
                // and stops with the view.
                lifecycleScope.launchWhenStarted {
                    eventViewModel.selectedEvent.observe(
                        viewLifecycleOwner,
                        MapObserver(this@EventsFilterMapFragment, 0)
                    )

                    viewModel.singleEvent.observe(
                        viewLifecycleOwner,
                        MapObserver(this@EventsFilterMapFragment, 1)
                    )

                    viewModel.isLoading.observeBoolean(
                        viewLifecycleOwner,
                        MapObserver(this@EventsFilterMapFragment, 2)
                    )

                    viewModel.events.observe(
                        viewLifecycleOwner,
                        MapObserver(this@EventsFilterMapFragment, 3)
                    )

                    viewModel.resultCount.observe(
                        viewLifecycleOwner,
                        MapObserver(this@EventsFilterMapFragment, 4)
                    )

                    delay(500)
                    binding.mapOverlay.post(MapSetupRunnable(this@EventsFilterMapFragment))
                }
            })
    }
}
