/*
 * The setup's final page. On API 33 and later its button asks for POST_NOTIFICATIONS and then
 * raises the shared saving flag, whether or not the user grants it. Older versions need no runtime
 * request, so the flag is raised at once.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.profile.setup.ProfileSetupViewModel
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import util.navGraphViewModel

/** The setup's last page: asks for the notification permission, then finishes the setup. */
class ProfileSetupPermissionFragment : Fragment(R.layout.fragment_profile_setup_permission) {

    /**
     * Scoped to the profileSetup navigation graph, so every page of the setup works on this same
     * view model and its saving flag.
     */
    private val profileViewModel: ProfileSetupViewModel by navGraphViewModel(ProfileSetupViewModel::class, R.id.profileSetup)

    /**
     * Registered as a field because the Activity Result API needs registration before the fragment
     * starts.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { profileViewModel.saving.value = true }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.actionButton).setOnClickListener {
            if (Build.VERSION.SDK_INT >= 33) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                profileViewModel.saving.value = true
            }
        }
    }
}
