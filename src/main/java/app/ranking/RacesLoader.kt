package app.ranking

import ext.dataOrNull

/**
 * Loads the races and selects one in [RankingViewModel].
 *
 * @param viewModel The owning [RankingViewModel].
 */
internal class RacesLoader(
    private val viewModel: RankingViewModel,
) {
    /**
     * Fetch races and select the current race, or the first race when none is selected.
     *
     * Calls [RankingViewModel.notifyEmpty] when no races could be loaded.
     */
    suspend fun load() {
        // Waits for the view model before fetching.
        viewModel.awaitReady()
        // A failed fetch is treated as an empty list, so failure and no races both end in
        // notifyEmpty.
        val races = viewModel.raceRepository.fetchRaces().dataOrNull().orEmpty()
        if (races.isEmpty()) {
            viewModel.notifyEmpty()
        } else {
            // Keep the already selected race; fall back to the first race
            viewModel.selectRace(viewModel.selectedRaceId.value ?: races.firstOrNull()?.id)
        }
    }
}
