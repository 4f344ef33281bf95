/*
 * Reacts to the scan screen's LiveData in one of three ways chosen by kind: it toggles the
 * progress indicator, returns a participant id to the previous screen, or shows an unknown-code
 * toast.
 */
package qr

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.qr.ScanQrFragment

/** [kind] 0 shows a code being checked, 1 hands the scanned participant back, 2 tells the code named none. */
class ScanQrObserver(private val fragment: ScanQrFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Only a value equal to true shows it; false or null hides it.
            0 -> fragment.binding.progressIndicator.visibility = if (value == true) View.VISIBLE else View.GONE
            1 -> {
                // The cast throws unless the value is a non-null Long.
                fragment.setFragmentResult("request_scanned_qr", bundleOf("extra_participant_id" to value as Long))
                fragment.navController.navigateUp()
            }
            else -> Toast.makeText(fragment.requireContext(), R.string.scan_qr_unknown_code, Toast.LENGTH_SHORT).show()
        }
    }
}
