/*
 * Awaits the view model, asks the repository to retrieve the race's POIs, then dismisses.
 */
package jalnorex

import ext.dataOrNull

class RetrievePoisTask(
    private val viewModel: JalnoRexViewModel,
    private val raceId: Long
) {
    suspend operator fun invoke() {
        viewModel.awaitReady()
        viewModel.raceRepository.retrievePois(raceId).dataOrNull()
        viewModel.dismiss()
    }
}
