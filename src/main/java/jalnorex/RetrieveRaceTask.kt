/*
 * Asks the repository to fetch one race and discards the returned data.
 */
package jalnorex

import ext.dataOrNull

class RetrieveRaceTask(
    private val viewModel: JalnoRexViewModel,
    private val raceId: Long
) {
    suspend operator fun invoke() {
        viewModel.raceRepository.fetchRace(raceId).dataOrNull()
    }
}
