package app.ranking;

import event.ParticipantInfo;

import java.util.Map;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.data.model.RankingFilter;

/**
 * One observer serves three sources, chosen by caseId: 0 handles filter changes, 1 handles ranking
 * changes, and any other value handles a participant and race pair.
 */
public final class RankingObserver2 implements androidx.lifecycle.Observer {
    public final int caseId;
    public final RankingViewModel viewModel;

    public RankingObserver2(RankingViewModel rankingViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = rankingViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ParticipantInfo progress;
        Map map = null;
        boolean isFiltered = false;
        switch (this.caseId) {
            case 0:
                RankingViewModel rankingViewModel = this.viewModel;
                RankingFilter rankingFilter = (RankingFilter) obj;
                if (rankingFilter != null) {
                    Ranking selectedRanking = rankingViewModel.selectedRanking.d();
                    // A filter change reloads results only when the selected ranking is filtered.
                    // For an unfiltered ranking the change is ignored.
                    if (selectedRanking != null && selectedRanking.filtered) {
                        isFiltered = true;
                    }
                    if (isFiltered) {
                        Race selectedRace = rankingViewModel.selectedRace.d();
                        // A missing race or ranking is passed on as -1. The load still happens; it
                        // is not skipped.
                        long raceId = selectedRace == null ? -1L : selectedRace.id;
                        Ranking currentRanking = rankingViewModel.selectedRanking.d();
                        rankingViewModel.loadResults(raceId, currentRanking != null ? currentRanking.id : -1L, rankingFilter.filters);
                    }
                }
                break;
            case 1:
                RankingViewModel rankingViewModel2 = this.viewModel;
                Ranking ranking = (Ranking) obj;
                if (ranking != null) {
                    if (ranking.filtered) {
                        RankingFilter currentFilter = rankingViewModel2.rankingFilter.d();
                        if (currentFilter != null) {
                            map = currentFilter.filters;
                        }
                    } else {
                        map = kotlin.collections.m_2.g;
                    }
                    // A filtered ranking with no current filter gets the same fallback value as an
                    // unfiltered one, so loadResults never receives null filters.
                    rankingViewModel2.loadResults(ranking.raceId, ranking.id, map == null ? kotlin.collections.m_2.g : map);
                }
                break;
            default:
                RankingViewModel rankingViewModel3 = this.viewModel;
                m9.e_2 pair = (m9.e_2) obj;
                Participant participant = (Participant) pair.g;
                Race race = (Race) pair.h;
                // The previous statsJob is acted on before the new pair is checked, even when the
                // pair is incomplete or mismatched.
                fa.d1_2 job = rankingViewModel3.statsJob;
                if (job != null) {
                    job.j0(null);
                }
                // Stats are produced only when the participant belongs to the given race.
                if (participant != null && race != null && participant.raceId == race.id) {
                    RaceState raceState = participant.state.getRaceState();
                    // BEFORE and AFTER publish one progress value. DURING starts AutoUpdateStats
                    // and keeps it in statsJob, where the next change reaches it. Other states
                    // publish nothing.
                    switch (raceState) {
                        case BEFORE:
                        case AFTER:
                            progress = Participant.calculateProgress$default(participant, null, null, 3);
                            rankingViewModel3.statsSource.m(new m9.e_2<>(progress, race.raceState));
                            break;
                        case DURING:
                            rankingViewModel3.statsJob = e9.e_2.t(e.b_2.g(rankingViewModel3), null, null, new AutoUpdateStats(rankingViewModel3, participant, race, null), 3, null);
                            break;
                        default:
                            break;
                    }
                }
            break;
        }
    }
}
