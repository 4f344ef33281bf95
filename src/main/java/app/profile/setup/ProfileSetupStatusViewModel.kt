/*
 * Builds, in its constructor, a String-to-Boolean mapping and two distinct-value Boolean views
 * over fresh LiveData instances, and exposes no state of its own.
 */
package app.profile.setup

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.profile.mapping.ProfileCheckFunction
import base.DismissHandler
import ext.distinctBoolean

class ProfileSetupStatusViewModel : DismissHandler() {

    init {
        // Derived states whose results are not kept
        Transformations.map(MutableLiveData<String>(), ProfileCheckFunction.NON_EMPTY_CHECK as Function<String, Boolean>)
        MutableLiveData<Boolean>().distinctBoolean()
        MutableLiveData<Boolean>().distinctBoolean()
    }
}
