/*
 * Scans QR codes with the camera. The scanner view is paused and resumed with the fragment.
 * Scanning starts at once if camera permission is held; otherwise a permission request is
 * launched. Scan events, results and errors from the view model go to ScanQrObserver instances,
 * numbered 0 to 2.
 */
package nu.veldezo.event_core.feature.qr

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentScanQrBinding
import app.dispatch.CallbackDispatcher
import app.event.EventHolder
import nu.veldezo.event_core.feature.base.EventBaseFragment
import permissions.hasPermission
import qr.QrCodeScanListener
import qr.ScanQrObserver
import qr.ScanQrViewModel

class ScanQrFragment : EventBaseFragment<ScanQrViewModel, FragmentScanQrBinding>(
    R.layout.fragment_scan_qr,
    ScanQrViewModel::class
) {

    /**
     * Registered in a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. The result is passed to a CallbackDispatcher
     * built around this fragment.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), CallbackDispatcher(this)::onActivityResult)

    override fun onPause() {
        super.onPause()
        // Stops the camera while the fragment is not in the foreground.
        binding.scannerView.pause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the camera after every resume, including the first one after onViewCreated.
        binding.scannerView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The selected event's primary color string is parsed with toColorInt, which throws on an
        // unparseable string. R.color.colorPrimary is used when there is no selected event or no
        // color.
        binding.progressIndicator.setIndicatorColor(EventHolder.selectedEvent?.primaryColor?.toColorInt()
            ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary))

        // Start scanning once the camera permission is granted, otherwise ask for it
        if (hasPermission(Manifest.permission.CAMERA)) {
            binding.scannerView.scan(QrCodeScanListener(this))
        } else {
            // Only the request is sent here; this method does not start scanning after a grant.
            permissionLauncher.launch(Manifest.permission.CAMERA, null)
        }

        viewModel.scanEvent.observe(viewLifecycleOwner, ScanQrObserver(this, 0))
        viewModel.scanResult.observe(viewLifecycleOwner, ScanQrObserver(this, 1))
        viewModel.error.observe(viewLifecycleOwner, ScanQrObserver(this, 2))
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }
}
