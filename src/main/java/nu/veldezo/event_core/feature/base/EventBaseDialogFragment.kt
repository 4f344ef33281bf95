package nu.veldezo.event_core.feature.base

import android.app.Dialog
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlin.reflect.KClass
import app.main.MainViewModel
import navigation.fragmentNavigation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.DismissHandler

/**
 * Base fragment that takes care of the databinding and event shared view model
 */
open class EventBaseDialogFragment<VM : DismissHandler, DB : ViewDataBinding>(
    @LayoutRes private val layoutResId: Int,
    clazz: KClass<VM>
) : DialogFragment() {

    /**
     * The databinding used by the implementing fragment, set in onCreateView.
     */
    lateinit var binding: DB

    /**
     * The view model shared with the activity
     */
    val eventViewModel by sharedViewModel<MainViewModel>()

    val navController: NavController by fragmentNavigation()

    /**
     * The injected viewModel
     */
    open val viewModel: VM by viewModel(clazz = clazz)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Width fills the screen and height follows the content; with no window the default
            // size stays.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    // Everything will be inflated using the databinding, since it's inherited for other
    // fragments using this class
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // Layout observers follow the view lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // Data binding variable id of the view model
        binding.setVariable(6, viewModel)

        (binding.root as ViewGroup).apply {
            clipToOutline = true
            outlineProvider = DialogOutlineProvider(this)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Unbind so the binding drops its observers with the view.
        binding.unbind()
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        // Applied to the dialog built in onCreateDialog.
        return R.style.EventTheme_ThemeOverlay_Dialog
    }

    /**
     * Rounds all four corners of the dialog content.
     */
    class DialogOutlineProvider(private val group: ViewGroup) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val radius =
                group.resources.getDimensionPixelSize(R.dimen.card_corner_radius)
            // Unlike the bottom sheet outline, the rect matches the view exactly, so every corner
            // is rounded.
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
}
