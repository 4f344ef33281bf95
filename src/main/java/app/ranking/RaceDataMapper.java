/*
 * Builds the LiveData source for one input value from the view model's race and ranking
 * repositories, with the caseId fixed at construction picking the query. Each branch casts the
 * input to its expected type and falls back to id -1 when the input is null, so a cleared
 * selection still yields a stream rather than null.
 */
package app.ranking;

import androidx.arch.core.util.Function;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import app.repository.DataSources;

import nu.veldezo.event_core.data.model.Race;

/**
 * Four mappings, chosen by caseId: 0 loads a race by id, 1 loads the rankings of a race, 2 loads
 * a ranking by id, and any other value loads the filter of a ranking by id.
 */
public final class RaceDataMapper implements Function {
    public final int caseId;
    public final RankingViewModel viewModel;

    public RaceDataMapper(RankingViewModel rankingViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = rankingViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int caseId = this.caseId;
        // Stays -1 in every branch whose input is null, and that -1 is the id the repository is
        // asked for.
        long id = -1;
        RankingViewModel rankingViewModel = this.viewModel;
        switch (caseId) {
            case 0:
                Long raceId = (Long) obj;
                if (raceId != null) {
                    id = raceId.longValue();
                }
                // Equal consecutive races are dropped, so observers only react when the race
                // really changes.
                return Transformations.distinctUntilChanged(rankingViewModel.getRaceRepository().observeRace(id));
            case 1:
                Race race = (Race) obj;
                DataSources dataSources = rankingViewModel.getRankingRepository();
                if (race != null) {
                    id = race.getId();
                }
                // Ranking lists are debounced by 200 ms in the view model's scope, so a burst of
                // updates reaches observers as one.
                return ext.ExtensionsKt.debounce(dataSources.observeRankings(id), ViewModelKt.getViewModelScope(rankingViewModel), 200L);
            case 2:
                Long rankingsId = (Long) obj;
                DataSources dataSources2 = rankingViewModel.getRankingRepository();
                if (rankingsId != null) {
                    id = rankingsId.longValue();
                }
                return dataSources2.observeRanking(id);
            default:
                Long rankingId = (Long) obj;
                DataSources dataSources3 = rankingViewModel.getRankingRepository();
                if (rankingId != null) {
                    id = rankingId.longValue();
                }
                return Transformations.distinctUntilChanged(dataSources3.observeFilter(id));
        }
    }
}
