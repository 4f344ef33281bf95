/*
 * Reacts to three view model streams, chosen by caseId: a changed ranking filter, a changed
 * ranking, or a participant paired with a race. The first two both end in getResultsForRanking,
 * combining the race, ranking and filter values the view model holds. The third drives the
 * participant stats, either as one computed value or through a coroutine job kept on the view
 * model so the next emission can cancel it.
 */
package app.ranking;

import androidx.lifecycle.ViewModelKt;

import event.ParticipantInfo;

import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.data.model.RankingFilter;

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
                    Ranking selectedRanking = rankingViewModel.selectedRanking.getValue();
                    // A filter change only refetches results when the selected ranking is
                    // filterable; a null ranking counts as not filterable.
                    if (selectedRanking != null && selectedRanking.getFilterable()) {
                        isFiltered = true;
                    }
                    if (isFiltered) {
                        Race selectedRace = rankingViewModel.selectedRace.getValue();
                        // A missing race or ranking is sent as id -1.
                        long raceId = selectedRace == null ? -1L : selectedRace.getId();
                        Ranking currentRanking = rankingViewModel.selectedRanking.getValue();
                        rankingViewModel.getResultsForRanking(raceId, currentRanking != null ? currentRanking.getId() : -1L, rankingFilter.getValues());
                    }
                }
                break;
            case 1:
                RankingViewModel rankingViewModel2 = this.viewModel;
                Ranking ranking = (Ranking) obj;
                if (ranking != null) {
                    // Filterable rankings use the current filter's values, and other rankings get
                    // an empty map so filter values are not applied to them. A filterable ranking
                    // with no filter yet also ends with an empty map.
                    if (ranking.getFilterable()) {
                        RankingFilter currentFilter = rankingViewModel2.getRankingFilter().getValue();
                        if (currentFilter != null) {
                            map = currentFilter.getValues();
                        }
                    } else {
                        map = MapsKt.emptyMap();
                    }
                    rankingViewModel2.getResultsForRanking(ranking.getRaceId(), ranking.getId(), map == null ? MapsKt.emptyMap() : map);
                }
                break;
            default:
                RankingViewModel rankingViewModel3 = this.viewModel;
                Pair pair = (Pair) obj;
                Participant participant = (Participant) pair.getFirst();
                Race race = (Race) pair.getSecond();
                Job job = rankingViewModel3.getStatsJob();
                // The previous stats job is cancelled on every emission, before any check, so a
                // null pair member or a participant from another race also stops live updates.
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                // Stats are only updated when the participant belongs to the paired race;
                // otherwise the job stays cancelled and the stats value is left as it was.
                if (participant != null && race != null && participant.getRace_id() == race.getId()) {
                    RaceState raceState = participant.getState().getRaceState();
                    switch (raceState) {
                        // Before or after the race the progress is calculated once and posted
                        // together with the race state.
                        case BEFORE:
                        case AFTER:
                            progress = participant.calculateProgress();
                            rankingViewModel3.get_stats().setValue(new Pair<>(progress, race.getState()));
                            break;
                        case DURING:
                            // During the race, autoUpdateStats runs in the view model scope, and
                            // its job is stored so the next emission can cancel it.
                            rankingViewModel3.setStatsJob(BuildersKt.launch(ViewModelKt.getViewModelScope(rankingViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> AutoUpdateStatsKt.autoUpdateStats(rankingViewModel3, participant, race, continuation)));
                            break;
                        default:
                            break;
                    }
                }
            break;
        }
    }
}
