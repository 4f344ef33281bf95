package content

import androidx.lifecycle.MutableLiveData
import base.DismissHandler

/** The model of a sheet with one action: a click on its button sets [trigger]. */
class ContentModel : DismissHandler() {
    @JvmField
    val trigger = MutableLiveData<Boolean>()
}
