package selfieprofile

import androidx.lifecycle.Observer
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment

/** Kind 0: a dismiss request closes the sheet; kind 1: its button opens the profile, where one is made. */
class ProfileObserver(private val fragment: SelfieCreateProfileBottomSheetFragment, private val kind: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (!value) return
        fragment.dismiss()
        if (kind == 1) fragment.navController.navigate(R.id.profile)
    }
}
