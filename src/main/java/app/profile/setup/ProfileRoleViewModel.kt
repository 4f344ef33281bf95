/*
 * Tracks the selected profile role, starting as PARTICIPANT, and exposes it read-only along with a
 * Boolean mapped from it; setRole is the only writer of roleState. A separate roleSelected flag is
 * exposed through a distinct-value view.
 */
package app.profile.setup

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.profile.mapping.EventCheckFunction
import base.DismissHandler
import ext.distinctBoolean
import nu.veldezo.event_core.data.model.ProfileRole

class ProfileRoleViewModel : DismissHandler() {

    private val roleState = MutableLiveData(ProfileRole.PARTICIPANT)
    val roleLive: LiveData<ProfileRole> = roleState
    val isParticipantRole =
        Transformations.map(roleLive, EventCheckFunction.PROFILE_ROLE_NON_NULL as Function<ProfileRole, Boolean>)

    val roleSelected = MutableLiveData<Boolean>()
    val roleSelectedLive = roleSelected.distinctBoolean()

    init {
        // Derived state whose result is not kept
        MutableLiveData<Boolean>().distinctBoolean()
    }

    fun setRole(role: ProfileRole) {
        roleState.value = role
    }

}
