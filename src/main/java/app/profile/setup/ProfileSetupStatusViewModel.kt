package app.profile.setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.profile.mapping.ProfileMapFunction
import base.DismissHandler
import ext.distinctBoolean

/**
 * Holds no exposed state.
 */
class ProfileSetupStatusViewModel : DismissHandler() {

    init {
        // Derived states whose results are not kept
        Transformations.map(MutableLiveData<String>(), ProfileMapFunction.NON_EMPTY_CHECK)
        MutableLiveData<Boolean>().distinctBoolean()
        MutableLiveData<Boolean>().distinctBoolean()
    }
}
