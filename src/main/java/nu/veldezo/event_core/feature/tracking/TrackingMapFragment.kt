/*
 * Runs a live tracking map screen. On creation it applies the race and participant from the
 * navigation arguments and listens for race, point-of-interest and sheet-closed results sent by
 * other screens. When the view is built it keeps the screen on, wires the participant pager, hides
 * the bottom sheet and tints the bottom navigation. It then waits for the map to be ready before
 * asking the view model to load rankings, points of interest and participants and attaching an
 * observer to each stream. showPoi pins one point of interest, and onDestroyView undoes all
 * view-bound work: jobs, map drawings, pager wiring and location updates.
 */
package nu.veldezo.event_core.feature.tracking

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.analytics.AnalyticsRequest
import app.analytics.AnalyticsEvent
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentTrackingMapBinding
import app.databinding.MarkerPoiBinding as SportMarkerBinding
import app.event.EventHolder
import ext.observeBoolean
import ext.observeNonNull
import ext.resolveThemeAttribute
import location.LocationUpdates
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.color.MaterialColors
import com.google.maps.android.ui.IconGenerator
import map.MapController
import map.MapMarker
import mapsupport.MapReadyCallback
import marker.createMarkerIcon
import navigation.tintNavigation
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.base.EventBaseFragment
import event.tracking.PoiLocationObserver
import event.tracking.TrackingListAdapter
import tracking.TrackingMapFragmentArgs
import event.tracking.TrackingMenuListener
import event.tracking.TrackingObserver
import tracking.TrackingSheetCallback
import event.tracking.TrackingViewModel

/**
 * The view model and view binding types are supplied to the base fragment together with the
 * layout.
 */
class TrackingMapFragment :
    EventBaseFragment<TrackingViewModel, FragmentTrackingMapBinding>(
        R.layout.fragment_tracking_map,
        TrackingViewModel::class
    ) {
    private val navArgs: TrackingMapFragmentArgs by navArgs()

    @JvmField var selectedRaceId: Long? = null

    /**
     * Stays null until it is assigned from outside this class; while it is null, showPoi skips
     * both the marker and the camera move, but it still expands the sheet.
     */
    @JvmField var googleMap: MapController? = null

    /**
     * Created in onViewCreated and set back to null in onDestroyView, so the behaviour of a
     * destroyed view is not kept.
     */
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * A tap on a list row writes that participant's id into participantClicked.
     */
    @JvmField val participantAdapter = TrackingListAdapter {
        viewModel.participantClicked.value = it.id
    }

    /**
     * Kept so that showPoi can remove the previous marker before adding a new one, which leaves at
     * most one point-of-interest marker in this field.
     */
    @JvmField var poiMarker: MapMarker? = null

    /**
     * Page changes count only while the pager container is visible. A position past the list, such
     * as 5 in a three-item list, makes getOrNull return null, so -1 is selected.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (binding.participantPagerContainer.isVisible) {
                val participant = participantAdapter.items.getOrNull(position)
                viewModel.setSelectedParticipant(participant?.id ?: -1)
            }
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment starts; the result goes to TrackingMenuListener with selector 0.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        TrackingMenuListener(this, 0),
    )

    /**
     * Fills the sheet with the point of interest, starts location observation, expands the sheet,
     * clears the participant selection, then adds a custom marker and centres the camera on it.
     */
    fun showPoi(poi: Poi) {
        poiMarker?.remove()
        val context = context ?: return

        binding.bottomSheet.setPoi(poi)

        LocationUpdates.run {
            // Passes 10000 (1000L * 10) to startLocationUpdates; observing with viewLifecycleOwner
            // ends observation when the view is destroyed.
            startLocationUpdates(context, 1000L * 10)
            location.observe(viewLifecycleOwner, PoiLocationObserver(this@TrackingMapFragment, poi, context))
        }

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        viewModel.setSelectedParticipant(null)

        poiMarker = googleMap?.run {
            val markerOptions = MarkerOptions().apply {
                position(poi.latLng)

                val markerIcon = IconGenerator(context).run {
                    // A null background means only the inflated marker layout is drawn into the
                    // icon.
                    setBackground(null)

                    val markerBinding = SportMarkerBinding.inflate(LayoutInflater.from(context), null, false).apply {
                        // Event colour when set, otherwise the app's primary colour
                        val primaryColor = EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                            ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
                        container.backgroundTintList = ColorStateList.valueOf(primaryColor)
                        // When the point of interest has no icon, the layout's own image is left
                        // in place.
                        poi.icon?.let {
                            sportIcon.setImageResource(it.imageRes)
                        }
                        // The symbol is tinted with the theme's backgroundColor attribute,
                        // resolved from the marker's root view, so it contrasts with the coloured
                        // container.
                        sportIcon.imageTintList = ColorStateList.valueOf(MaterialColors.getColor(root, R.attr.backgroundColor))
                    }

                    createMarkerIcon(markerBinding.root)
                }

                icon(markerIcon)
                // The anchor (0.5, 1) puts the bottom centre of the icon on the coordinate, so the
                // pin's tip marks the spot.
                anchor(0.5F, 1F)
            }

            // addMarker may return null, in which case poiMarker becomes null; otherwise the point
            // of interest is attached to the marker.
            addMarker(markerOptions)?.apply {
                setPoi(poi)
            }
        }

        // Zoom level 15 is used whether or not a marker was added.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(poi.latLng, 15F))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners set in onCreate outlive view recreation; a missing race key is read as -1.
        setFragmentResultListener("request_selected_race") { _, bundle ->
            viewModel.selectRace(bundle.getLong("key_selected_race", -1))
        }

        setFragmentResultListener("request_selected_poi") { _, bundle ->
            viewModel.selectedPoi.value = bundle.getParcelable("key_selected_poi")
        }

        // Closing the sheet moves the bottom navigation back to the unchecked placeholder item.
        setFragmentResultListener("sheet_closed") { _, _ ->
            binding.bottomNavigation.selectedItemId = R.id.unchecked_default
        }

        // The navigation arguments are applied after the listeners are registered.
        viewModel.selectRace(navArgs.raceId)
        viewModel.setSelectedParticipant(navArgs.participantId)
    }

    override fun onDestroyView() {
        // Cleanup runs before super.onDestroyView while the binding is still reachable.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.run {
            // Cancels every running job and removes all markers and route lines from the map, then
            // empties the collections so a recreated view starts clean.
            jobs.forEach {
                it.value.cancel()
            }
            animations.clearMarkers()
            animations.lines.forEach {
                it.value.remove()
            }
            animations.lines.clear()
            participantMarkers.clear()
        }

        binding.participantPager.run {
            unregisterOnPageChangeCallback(pageChangeListener)
            // Unregistering the callback and dropping the adapter stops the pager from keeping
            // references to the old view.
            adapter = null
        }

        bottomSheetBehavior = null
        LocationUpdates.stopLocationUpdates(requireContext())
        super.onDestroyView()
    }

    /**
     * The suppression covers the deprecated setOnNavigationItemSelectedListener used below.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sends a live_tracking_view analytics event each time the view is created.
        viewModel.analytics.tracker.track(AnalyticsRequest("live_tracking_view", AnalyticsEvent.EventIdEvent()))
        // Keeps the screen on while the view exists; onDestroyView clears the flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.participantPager.run {
            adapter = participantAdapter

            // The indicator is attached after the adapter is set, so it can see the pages.
            binding.pagerIndicator.attachToViewPager2(this)

            registerOnPageChangeCallback(pageChangeListener)
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root).apply {
            addBottomSheetCallback(TrackingSheetCallback(this@TrackingMapFragment))

            // The sheet starts hidden until a point of interest or participant is shown.
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding.bottomNavigation.run {
            // Event colour when set, otherwise the app's primary colour
            val primaryColor = EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
            tintNavigation(
                primaryColor,
                resolveThemeAttribute(requireContext(), R.attr.colorOnBackground)
            )

            setOnNavigationItemSelectedListener(TrackingMenuListener(this@TrackingMapFragment, 1))
            // Selects the placeholder item so that no real tab looks active at start.
            selectedItemId = R.id.unchecked_default
        }

        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.apply {
            // Loading and observation start only once the map is ready, so observers can draw on
            // it. Each stream gets a TrackingObserver with its own integer selector, and the
            // callback is passed to getMapAsync.
            MapReadyCallback(this@TrackingMapFragment) {
                viewModel.run {
                    loadLiveRankings()
                    loadPois()
                    loadParticipants()

                    participants.observeNonNull(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 8))

                    statusEvent.observe(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 4))

                    isLoading.observeBoolean(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 5))
                    isTracking.observeBoolean(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 6))

                    race.observe(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 11))
                    routes.observe(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 7))
                    selectedPoi.observe(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 3))

                    participant.observeNonNull(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 10))

                    selectedParticipant.observe(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 1))
                    liveRankings.observe(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 12))

                    imageOverlay.observe(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 0))

                    followedParticipants.observe(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 9))
                    pinState.observe(viewLifecycleOwner, TrackingObserver(this@TrackingMapFragment, 2))
                }
            }.also { getMapAsync(it) }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
