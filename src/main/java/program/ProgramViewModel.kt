package program

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.main.AnalyticsTracker
import app.repository.RaceRepository
import base.DismissHandler
import ext.dataOrNull
import nu.veldezo.event_core.data.model.Race

class ProgramViewModel(raceRepository: RaceRepository, @JvmField val analytics: AnalyticsTracker) : DismissHandler() {
    /** The races of the selected event, in the order of their start. */
    val items: LiveData<List<Race>> = liveData {
        emit(raceRepository.fetchRaces().dataOrNull().orEmpty().sortedBy { it.start })
    }
}
