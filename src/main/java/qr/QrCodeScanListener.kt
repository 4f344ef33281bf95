/*
 * Forwards each scanned QR text from the scanner view to the scan fragment's view model.
 */
package qr

import nu.veldezo.event_core.components.QrScannerView
import nu.veldezo.event_core.feature.qr.ScanQrFragment

class QrCodeScanListener(private val fragment: ScanQrFragment) : QrScannerView.Listener {
    override fun onScanned(text: String) = fragment.viewModel.onScanned(text)
}
