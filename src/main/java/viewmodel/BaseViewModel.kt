package viewmodel

import androidx.lifecycle.MutableLiveData
import base.DismissHandler

/** A view model whose screen shows its loading state and a message, by string resource. */
open class BaseViewModel : DismissHandler() {
    val loadingState = MutableLiveData<Boolean>()

    val messageRes = MutableLiveData<Int>()

    fun awaitDismiss() = awaitReady()
}
