/*
 * Maps an id to an observable source from a repository, with selector choosing the source. Case 0
 * observes a participant through the participants repository, and case 2 observes one through its
 * DAO directly. Case 1 observes a race, and every other selector observes a details row by id.
 * Neither needs earlier setup beyond holding the view model given at construction.
 */
package event.tracking;

import androidx.arch.core.util.Function;
import androidx.lifecycle.Transformations;

import app.repository.DetailsRepository;
import app.repository.ParticipantsRepository;
import app.repository.RaceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingViewModelMapper implements Function {
    /**
     * Picks the source; 0, 1 and 2 are handled by name, and any other value takes the default
     * branch.
     */
    public final int selector;
    public final TrackingViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        switch (selector) {
            case 0:
                TrackingViewModel trackingViewModel = this.viewModel;
                Long l = (Long) obj;
                Intrinsics.checkNotNullParameter(trackingViewModel, "this$0");
                ParticipantsRepository participantsRepository = trackingViewModel.getParticipantsRepository();
                // The incoming id must be non-null; a null id throws here before the repository is
                // called.
                Intrinsics.checkNotNullExpressionValue(l, "it");
                return participantsRepository.observeParticipant(l.longValue());
            // Cases 1 and 3 pass the result through Transformations.distinctUntilChanged, while cases 0 and 2 return it
            // unchanged.
            case 1:
                TrackingViewModel trackingViewModel2 = this.viewModel;
                Long l2 = (Long) obj;
                Intrinsics.checkNotNullParameter(trackingViewModel2, "this$0");
                RaceRepository raceRepository = trackingViewModel2.getRaceRepository();
                Intrinsics.checkNotNullExpressionValue(l2, "id");
                return Transformations.distinctUntilChanged(raceRepository.observeRace(l2.longValue()));
            case 2:
                TrackingViewModel trackingViewModel3 = this.viewModel;
                Long l3 = (Long) obj;
                Intrinsics.checkNotNullParameter(trackingViewModel3, "this$0");
                ParticipantsRepository participantsRepository2 = trackingViewModel3.getParticipantsRepository();
                Intrinsics.checkNotNullExpressionValue(l3, "id");
                // Like case 0 this yields a participant stream, but it reads the DAO directly
                // instead of going through the repository's observeParticipant.
                return participantsRepository2.getParticipantDao().observeParticipant(l3.longValue());
            default:
                TrackingViewModel trackingViewModel4 = this.viewModel;
                Long l4 = (Long) obj;
                Intrinsics.checkNotNullParameter(trackingViewModel4, "this$0");
                DetailsRepository detailsRepository = trackingViewModel4.getDetailsRepository();
                Intrinsics.checkNotNullExpressionValue(l4, "id");
                // The default branch observes the details row for the id, and consecutive equal
                // values are dropped by distinctUntilChanged.
                return Transformations.distinctUntilChanged(detailsRepository.getDao().observeById(l4.longValue()));
        }
    }

    /**
     * The view model supplies the repositories for every branch; the selector only chooses which
     * one is read.
     */
    public TrackingViewModelMapper(TrackingViewModel trackingViewModel, int i) {
        this.selector = i;
        this.viewModel = trackingViewModel;
    }
}
