package nu.veldezo.event_core.feature.base

import android.content.DialogInterface
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlin.reflect.KClass
import app.main.MainViewModel
import navigation.fragmentNavigation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.DismissHandler

/**
 * Base bottom sheet dialog fragment that takes care of the databinding and event shared view model
 */
open class EventBaseBottomSheetFragment<VM : DismissHandler, DB : ViewDataBinding>(
    @LayoutRes private val layoutResId: Int,
    clazz: KClass<VM>
) : BottomSheetDialogFragment() {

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

    // Everything will be inflated using the databinding, since it's inherited for other
    // fragments using this class
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            layoutResId,
            container,
            false
        )
        // Observed data in the layout stops updating once the view is destroyed, even if the
        // fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // Data binding variable id of the view model
        binding.setVariable(6, viewModel)

        (binding.root as ViewGroup).apply {
            clipToOutline = true
            outlineProvider = SheetOutlineProvider(this)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Unbind so the binding drops its observers with the view.
        binding.unbind()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent on every dismissal, whatever triggers it; the bundle is empty, so only the event
        // itself matters to listeners of this key.
        setFragmentResult("sheet_closed", bundleOf())
        super.onDismiss(dialog)
    }

    override fun getTheme(): Int {
        return R.style.EventTheme_BottomSheetDialog
    }

    /**
     * Rounds only the sheet's top corners; clipToOutline in onCreateView applies the shape to the
     * content.
     */
    class SheetOutlineProvider(private val group: ViewGroup) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val radius =
                group.resources.getDimensionPixelSize(R.dimen.card_corner_radius)
            // The rect reaches radius pixels below the view, so the bottom corners fall outside it
            // and stay square. With radius 16 on a 400px view the rect spans 0..416.
            outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
        }
    }
}
