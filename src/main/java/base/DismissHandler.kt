package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Base of the view models: [awaitReady] starts a screen's work and [dismiss] ends it, which [isWorking] shows. */
open class DismissHandler : ViewModel() {
    private val working = MutableLiveData(false)
    val isWorking: LiveData<Boolean> = working

    fun awaitReady() = working.postValue(true)

    fun dismiss() = working.postValue(false)
}
