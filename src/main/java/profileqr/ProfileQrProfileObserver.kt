package profileqr

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment

/** Loads the QR code once a profile is there. */
class ProfileQrProfileObserver(private val fragment: ProfileQrBottomSheetFragment) : Observer<Profile?> {
    override fun onChanged(value: Profile?) {
        if (value != null) fragment.viewModel.loadQrCode()
    }
}
