package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Base of the view models: [isLoading] is true from [awaitReady] until [dismiss]. */
open class DismissHandler : ViewModel() {
    private val loadingState = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingState

    fun awaitReady() {
        loadingState.postValue(true)
    }

    fun dismiss() {
        loadingState.postValue(false)
    }
}
