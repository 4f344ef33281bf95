package finish

import androidx.lifecycle.MutableLiveData
import base.DismissHandler

/** The race finish dialog's view model: a click on share sets [shareTrigger]. */
class FinishDetails : DismissHandler() {
    @JvmField
    val shareTrigger = MutableLiveData<Boolean>()
}
