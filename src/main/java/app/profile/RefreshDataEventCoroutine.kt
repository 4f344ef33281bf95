package app.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.profile.ProfileViewModel

/**
 * Refresh data and, during or after the race, load the participants
 */
fun ProfileViewModel.refreshDataEvent(raceState: RaceState?) {
    refreshData()
    // Only DURING and AFTER load participants; null or any other state empties the list.
    when (raceState) {
        RaceState.DURING,
        RaceState.AFTER,
        -> {
            viewModelScope.launch {
                profileViewModelCoroutine()
            }
        }

        else -> {
            participants.value = emptyList()
        }
    }
}
