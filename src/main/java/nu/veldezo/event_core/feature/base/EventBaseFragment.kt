package nu.veldezo.event_core.feature.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlin.reflect.KClass
import app.main.MainViewModel
import navigation.fragmentNavigation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.DismissHandler
import nu.veldezo.shared.data.model.NetworkError

/**
 * Base fragment that takes care of the databinding and event shared view model
 */
abstract class EventBaseFragment<VM : DismissHandler, DB : ViewDataBinding>(
    @LayoutRes private val layoutResId: Int,
    clazz: KClass<VM>
) : Fragment() {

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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // Updates stop when the view is destroyed while the fragment is kept, for example on the
        // back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        // Data binding variable id of the view model
        binding.setVariable(6, viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        // Unbind before super so the binding drops its observers with the view.
        binding.unbind()
        super.onDestroyView()
    }

    /** Shows the message of a failed call. */
    fun showError(@StringRes error: Int) {
        Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG).show()
    }

    /** Dims the screen and holds its input while work runs. */
    fun showProgressOverlay() {
        binding.root.alpha = 0.5f
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun hideProgressOverlay() {
        binding.root.alpha = 1f
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun showError(error: NetworkError) {
        Snackbar.make(binding.root, error.message ?: getString(R.string.general_oops), Snackbar.LENGTH_LONG).show()
    }
}
