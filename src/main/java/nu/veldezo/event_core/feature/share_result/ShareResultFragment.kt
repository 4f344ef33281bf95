/*
 * Shows a participant's result on a map so it can be shared as an image. The participant id comes
 * from navigation arguments and is pushed to the view model in onCreate, once per fragment
 * instance. The fragment owns a MapView and forwards each lifecycle callback to it by hand, from
 * creation in onViewCreated to destruction in onDestroyView. A MapController is set up by a
 * coroutine started once the lifecycle reaches created. When sharing becomes enabled, a map
 * snapshot is taken with the current participant. The selfie flags either show a denied message or
 * navigate to the selfie screen.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.MapView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.EventMapBindingBase
import app.databinding.OverlayMapBinding
import app.profile.FragmentCallbacks
import ext.observeBoolean
import ext.observeValue
import map.MapController
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.base.EventBaseFragment
import share_result.ParticipantPhotoObserver
import share_result.SetupMapCoroutine
import share_result.ShareResultFragmentArgs
import share_result.ShareResultViewModel

class ShareResultFragment : EventBaseFragment<ShareResultViewModel, EventMapBindingBase>(
    R.layout.fragment_share_result,
    ShareResultViewModel::class,
) {
    /**
     * Parsed lazily from the fragment's arguments on first access, which happens in onCreate.
     */
    private val navArgs by navArgs<ShareResultFragmentArgs>()

    /**
     * Non-null only between onViewCreated and onDestroyView. Each forwarding call uses ?. so that
     * callbacks outside that window do nothing.
     */
    var mapView: MapView? = null
    var map: MapController? = null

    /**
     * The view is inflated with no parent and not attached, and executePendingBindings applies the
     * participant values immediately. So the returned view already shows the stats before it is
     * measured or drawn.
     */
    fun inflateOverlay(participant: Participant): View {
        val overlayStats = OverlayMapBinding.inflate(layoutInflater, null, false).apply {
            this.participant = participant
            executePendingBindings()
        }
        return overlayStats.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val participantId = navArgs.participantId
        viewModel.participantId.value = participantId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is destroyed after the fragment's own teardown. Both references are then
        // dropped so neither outlives the view.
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
        mapView = binding.mapView
        // MapView.onCreate receives an empty bundle on first creation, when there is no saved
        // state.
        mapView?.onCreate(savedInstanceState ?: bundleOf())

        // Sharing takes the map's snapshot, which does nothing while map is still null.
        viewModel.shareEnabledData.observeBoolean(viewLifecycleOwner) {
            val participant = viewModel.participant.value
            // Does nothing if the participant has not loaded yet, so enabling share before that
            // point produces no snapshot.
            if (participant != null) map?.map?.snapshot(FragmentCallbacks(this, participant))
        }
        viewModel.participant.observe(viewLifecycleOwner, ParticipantPhotoObserver(this))
        viewModel.showSelfieDeniedData.observeValue(viewLifecycleOwner) { binding.showSelfieDenied = it }
        // Navigates each time the flag is observed as true, including redelivery to a recreated
        // view.
        viewModel.showSelfieAllowedData.observeValue(viewLifecycleOwner) { if (it) navController.navigate(R.id.action_global_selfie) }

        // Setup map using MapController
        lifecycleScope.launchWhenCreated(SetupMapCoroutine(this))
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    companion object {
        const val startIndex = 0
    }
}
