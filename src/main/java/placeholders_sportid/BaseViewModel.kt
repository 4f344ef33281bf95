// PLACEHOLDER (H-DATA)
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val messageRes = MutableLiveData<Int>()
    suspend fun awaitDismiss() {}
    fun dismiss() {}
}
