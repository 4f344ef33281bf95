package pincode

import android.view.View
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment

/** Shows the progress indicator in place of the PIN row while the PIN is checked. */
class ShakeObserver(private val fragment: FollowPinCodeFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.progressIndicator.visibility = if (value) View.VISIBLE else View.GONE
        fragment.binding.pinInput.pinLayout.visibility = if (value) View.INVISIBLE else View.VISIBLE
    }
}
