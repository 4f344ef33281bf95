package auth

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.di2.SportIdKoinComponent
import base.BaseViewModelActivity
import kotlin.reflect.KClass

/** An account screen: an activity whose view model and injections come from the Sport-ID container. */
open class BaseViewModelFragment<VM : ViewModel, DB : ViewDataBinding>(layoutResId: Int, clazz: KClass<VM>) :
    BaseViewModelActivity<VM, DB>(layoutResId, clazz), SportIdKoinComponent
