package nu.veldezo.event_core.feature.about

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.base.BaseViewModel
import app.databinding.FragmentAboutBottomSheetBinding
import appinfo.VersionInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import java.time.Year
import kotlin.LazyThreadSafetyMode
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import org.koin.android.ext.android.getKoin

class AboutBottomSheetFragment :
    EventBaseBottomSheetFragment<BaseViewModel, FragmentAboutBottomSheetBinding>(R.layout.fragment_about_bottom_sheet, BaseViewModel::class) {

    // Resolved from the root dependency scope on first access
    private val versionInfo: VersionInfo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<VersionInfo>(VersionInfo::class, null, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Skipping the collapsed state means dragging down dismisses the sheet instead of stopping
        // at the peek height.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps layout change animations in the container from also animating its ancestor views.
        binding.aboutContainer.layoutTransition.setAnimateParentHierarchy(false)

        binding.aboutVersion.text = getString(R.string.about_version, versionInfo.getVersionName())
        binding.aboutBuild.text = getString(R.string.about_build, versionInfo.getVersionCode())
        binding.aboutCopyright.text = getString(R.string.about_copyright, Year.now().value)
    }
}
