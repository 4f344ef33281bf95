package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.MapView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.EventMapBindingBase
import app.databinding.OverlayMapBinding
import ext.observeBoolean
import ext.observeNonNull
import mapcontrol.MapController
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.base.EventBaseFragment
import share_result.ShareResultFragmentArgs
import share_result.ShareResultViewModel
import util.LifecycleScopes
import util.lifecycleCoroutineScope

/**
 * Shows a participant's result on a map. Each lifecycle callback is forwarded to the MapView by
 * hand.
 */
class ShareResultFragment : EventBaseFragment<ShareResultViewModel, EventMapBindingBase>(
    R.layout.fragment_share_result,
    ShareResultViewModel::class,
) {
    private val navArgs by navArgs<ShareResultFragmentArgs>()

    private var mapView: MapView? = null
    private var map: MapController? = null

    /**
     * Inflated with no parent, and bindings run at once, so the view already shows the participant
     * when handed to the map.
     */
    private fun inflateOverlay(participant: Participant): View {
        val overlayStats = OverlayMapBinding.inflate(layoutInflater, null, false).apply {
            this.participant = participant
            executePendingBindings()
        }
        return overlayStats.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the id is given once per fragment instance, not again on each view
        // recreation.
        val participantId = navArgs.participantId
        viewModel.participantId.value = participantId
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
        map = null
        mapView = null
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapView = dataBinding.mapView
        // With no saved state, the MapView gets an empty bundle instead of null.
        mapView?.onCreate(savedInstanceState ?: LifecycleScopes.emptyBundle())

        viewModel.shareEvent.observe(viewLifecycleOwner) { startActivity(it) }
        viewModel.shareEnabledData.observeBoolean(viewLifecycleOwner) {
            dataBinding.shareButton.isEnabled = it
        }
        // Does nothing while map is still null, before the coroutine below has assigned it.
        viewModel.participant.observe(viewLifecycleOwner) { participant ->
            map?.setOverlay(inflateOverlay(participant))
        }
        viewModel.showSelfieDeniedData.observeNonNull(viewLifecycleOwner) { dataBinding.showSelfieDenied = it }
        viewModel.showSelfieAllowedData.observeNonNull(viewLifecycleOwner) { dataBinding.showSelfieAllowed = it }

        // Setup map using MapController
        lifecycleCoroutineScope.launchWhenCreated {
            // The map is assigned only once the MapView reports it ready, driven by the lifecycle
            // event flow.
            map = mapView?.awaitLifecycleAwareMap(lifecycleEventFlow)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }
}
