package ranking

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.repository.DataSources
import base.DismissHandler
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RankingFilter

/** The filter values of one ranking, edited on screen and stored on [apply]. */
class RankingFilterViewModel(private val rankingRepository: DataSources) : DismissHandler() {

    private var rankingId = -1L

    @JvmField
    val filters = MediatorLiveData<Map<String, String>>()

    fun load(rankingId: Long) {
        this.rankingId = rankingId
        val stored = rankingRepository.observeFilter(rankingId)
        filters.addSource(stored) { filter: RankingFilter? ->
            filters.removeSource(stored)
            if (filters.value == null) filters.value = filter?.values.orEmpty()
        }
    }

    /** Sets [key] to [value], or removes it when it holds [value] already. */
    fun toggle(key: String, value: String) {
        val current = filters.value.orEmpty()
        filters.value = if (current[key] == value) current - key else current + (key to value)
    }

    fun apply(done: () -> Unit) {
        viewModelScope.launch {
            rankingRepository.saveFilter(RankingFilter(rankingId, filters.value.orEmpty()))
            done()
        }
    }
}
