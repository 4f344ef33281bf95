package app.ranking;

import androidx.lifecycle.l0_2;

import app.repository.DataSources;

import nu.veldezo.event_core.data.model.Race;

/**
 * Four mappings, chosen by caseId: 0 loads a race by id, 1 loads the rankings of a race, 2 loads
 * rankings by id, and any other value loads participants by id.
 */
public final class RaceDataMapper implements o.a_2 {
    public final int caseId;
    public final RankingViewModel viewModel;

    public RaceDataMapper(RankingViewModel rankingViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = rankingViewModel;
    }

    @Override
    public final Object a(Object obj) {
        int caseId = this.caseId;
        // A null input maps to id -1, and that id is still passed to the repository.
        long id = -1;
        RankingViewModel rankingViewModel = this.viewModel;
        switch (caseId) {
            case 0:
                Long raceId = (Long) obj;
                if (raceId != null) {
                    id = raceId.longValue();
                }
                return l0_2.a(rankingViewModel.raceRepository.getRace(id));
            case 1:
                Race race = (Race) obj;
                DataSources dataSources = rankingViewModel.rankingRepository;
                if (race != null) {
                    id = race.id;
                }
                // Rankings of a race are debounced with 200L, so bursts of updates reach observers
                // less often.
                return ext.ExtensionsKt.debounce(dataSources.rankings.observe(id), e.b_2.g(rankingViewModel), 200L);
            case 2:
                Long rankingsId = (Long) obj;
                DataSources dataSources2 = rankingViewModel.rankingRepository;
                if (rankingsId != null) {
                    id = rankingsId.longValue();
                }
                return dataSources2.rankings.load(id);
            default:
                Long participantsId = (Long) obj;
                DataSources dataSources3 = rankingViewModel.rankingRepository;
                if (participantsId != null) {
                    id = participantsId.longValue();
                }
                return l0_2.a(dataSources3.participants.load(id));
        }
    }
}
