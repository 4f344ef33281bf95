/*
 * A profile-editing screen that shows its settings buttons in a list and runs the avatar photo
 * flow: ask for the camera permission, take a photo or pick an image, then crop it. The view model
 * comes from Koin and is owned by the editProfile back stack entry, so every screen in that graph
 * works on the same instance. Four activity-result launchers each send their result to the same
 * callback class, each tagged with its own integer from 0 to 3. Loading state and the event
 * profile are observed for the lifetime of the view.
 */
package nu.veldezo.event_core.feature.settings.editprofile

import adapters.UpdatesAdapter
import app.analytics.AnalyticsEvent
import android.Manifest
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.analytics.AnalyticsRequest
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSettingsEditProfileBinding
import app.settings.editprofile.ProfileObserver
import app.settings.editprofile.SettingsButtonActionHandler
import editprofile.SettingsEditProfileResultCallback
import app.settings.editprofile.SettingsEditProfileViewModel
import app.event.EventHolder
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.observers.FragmentObserver
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import permissions.hasPermission
import java.io.File

class SettingsEditProfileFragment :
    EventBaseFragment<SettingsEditProfileViewModel, FragmentSettingsEditProfileBinding>(
        R.layout.fragment_settings_edit_profile,
        SettingsEditProfileViewModel::class
    ) {

    // Shared with the other screens of the edit profile navigation graph
    override val viewModel: SettingsEditProfileViewModel by lazy {
        // getBackStackEntry throws IllegalArgumentException if editProfile is not on the back
        // stack. Because of that, the first access must happen while this fragment is inside that
        // graph, which the lazy delegate allows.
        val backStackEntry = findNavController().getBackStackEntry(R.id.editProfile)
        getKoin().getViewModel(owner = { ViewModelOwner.from(backStackEntry, this) }, clazz = SettingsEditProfileViewModel::class)
    }

    val vm
        get() = viewModel

    var adapter: UpdatesAdapter? = null

    /**
     * These launchers are created as field initializers because the Activity Result API requires
     * them to be registered before the fragment is created. Registering later throws an
     * IllegalStateException.
     */
    private val requestPermissionHelper =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), SettingsEditProfileResultCallback(this, 0))
    private val takePictureHelper =
        registerForActivityResult(ActivityResultContracts.TakePicture(), SettingsEditProfileResultCallback(this, 1))
    val pickImageHelper =
        registerForActivityResult(ActivityResultContracts.GetContent(), SettingsEditProfileResultCallback(this, 2))
    private val cropHelper =
        registerForActivityResult(CropImageContract(), SettingsEditProfileResultCallback(this, 3))

    /**
     * Every capture uses the same cache file, so a new photo overwrites the previous one. The
     * authority comes from a string resource and has to match the FileProvider declared in the
     * manifest. The delegate is lazy because requireActivity and requireContext only work once the
     * fragment is attached.
     */
    val avatarUri: Uri by lazy {
        val file = File(requireActivity().cacheDir, "avatar_temp")
        FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider), file)
    }

    /**
     * The crop is locked to a square, 1 by 1, with rotation and flipping turned off, and the
     * output is compressed at quality 95 out of 100.
     */
    fun startCrop(uri: Uri) {
        cropHelper.launch(
            CropImageContractOptions(uri, CropImageOptions().apply {
                allowCounterRotation = false
                allowRotation = false
                allowFlipping = false
                fixAspectRatio = true
                aspectRatioX = 1
                aspectRatioY = 1
                outputCompressQuality = 95
            })
        )
    }

    /**
     * Without the permission, this only starts the permission request. What happens next is
     * handled by the callback tagged 0.
     */
    fun launchCamera() {
        if (hasPermission(Manifest.permission.CAMERA))
            takePictureHelper.launch(avatarUri)
        else
            requestPermissionHelper.launch(Manifest.permission.CAMERA)
    }

    override fun onDestroyView() {
        // The adapter is detached before super so the RecyclerView and this field stop referring
        // to the action handler, which holds this fragment, once the view is gone.
        binding.recyclerView.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vm.analytics.tracker.track(AnalyticsRequest("profile_settings_view", AnalyticsEvent.EventIdEvent()))

        // Event colour when set, otherwise the app's primary colour
        binding.progressIndicator.setIndicatorColor(
            EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
        )

        // The adapter is built again for each new view because onDestroyView clears it.
        adapter = UpdatesAdapter(SettingsButtonActionHandler(this))
        binding.recyclerView.adapter = adapter

        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // not when the fragment is.
        vm.loadingLive.observe(viewLifecycleOwner, FragmentObserver(this))
        eventViewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this))
    }
}
