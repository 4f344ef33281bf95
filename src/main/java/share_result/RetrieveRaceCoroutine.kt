/*
 * Fetches a race by id from the race repository. It raises the view model's isLoading flag before
 * the call and lowers it after the call returns.
 */
package share_result

import ext.dataOrNull
import kotlinx.coroutines.CoroutineScope

class RetrieveRaceCoroutine(private val viewModel: ShareResultViewModel, private val raceId: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isLoading = viewModel.isLoading
        isLoading.value = true
        val raceRepository = viewModel.raceRepository
        val race = raceRepository.getRace(raceId)
        race.dataOrNull()
        viewModel.isLoading.value = false
    }
}
