/*
 * Base activity that sets its layout through data binding in onCreate, makes itself the binding's
 * lifecycle owner and passes the Koin view model to the layout under binding variable id 6.
 */
package base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

/** An activity that shows [layoutResId] through its [binding] and gets its [viewModel] from Koin. */
open class BaseViewModelActivity<VM : ViewModel, DB : ViewDataBinding>(
    @LayoutRes private val layoutResId: Int,
    clazz: KClass<VM>
) : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DB

    /**
     * Koin resolves it lazily for clazz, scoped to this activity, on first access.
     */
    open val viewModel: VM by viewModel(clazz = clazz)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResId)
        // Lets LiveData bound in the layout update the views while the activity is active.
        binding.lifecycleOwner = this
        binding.setVariable(6, viewModel)
    }
}
