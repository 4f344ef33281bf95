package event.tracking;

import androidx.lifecycle.l0_2;

import app.repository.DetailsRepository;
import app.repository.ParticipantsRepository;
import app.repository.RaceRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps an id to an observable lookup. selector picks the source and must match how the instance is
 * used.
 */
public final class TrackingViewModelMapper implements o.a_2 {
    public final int selector;
    public final RankingListViewModel viewModel;

    @Override
    public final Object a(Object obj) {
        // A null id throws before any repository is called.
        switch (selector) {
            // 0 observes a participant through the repository, while 2 reads the participant dao
            // directly by id.
            case 0:
                RankingListViewModel rankingListViewModel = this.viewModel;
                Long l = (Long) obj;
                Intrinsics.checkNotNullParameter(rankingListViewModel, "this$0");
                ParticipantsRepository participantsRepository = rankingListViewModel.participantsRepository;
                Intrinsics.checkNotNullExpressionValue(l, "it");
                return participantsRepository.observeParticipant(l.longValue());
            // Cases 1 and 3 pass the result through l0_2.a, while cases 0 and 2 return it
            // unchanged.
            case 1:
                RankingListViewModel rankingListViewModel2 = this.viewModel;
                Long l2 = (Long) obj;
                Intrinsics.checkNotNullParameter(rankingListViewModel2, "this$0");
                RaceRepository raceRepository = rankingListViewModel2.raceRepository;
                Intrinsics.checkNotNullExpressionValue(l2, "id");
                return l0_2.a(raceRepository.observeRace(l2.longValue()));
            case 2:
                RankingListViewModel rankingListViewModel3 = this.viewModel;
                Long l3 = (Long) obj;
                Intrinsics.checkNotNullParameter(rankingListViewModel3, "this$0");
                ParticipantsRepository participantsRepository2 = rankingListViewModel3.participantsRepository;
                Intrinsics.checkNotNullExpressionValue(l3, "id");
                return participantsRepository2.participantDao.observeById(l3.longValue());
            // Every selector other than 0, 1 and 2 reads details by id.
            default:
                RankingListViewModel rankingListViewModel4 = this.viewModel;
                Long l4 = (Long) obj;
                Intrinsics.checkNotNullParameter(rankingListViewModel4, "this$0");
                DetailsRepository detailsRepository = rankingListViewModel4.detailsRepository;
                Intrinsics.checkNotNullExpressionValue(l4, "id");
                return l0_2.a(detailsRepository.dao.observeById(l4.longValue()));
        }
    }

    public TrackingViewModelMapper(RankingListViewModel rankingListViewModel, int i) {
        this.selector = i;
        this.viewModel = rankingListViewModel;
    }
}
