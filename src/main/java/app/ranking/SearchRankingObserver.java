/*
 * Reacts to LiveData updates on the ranking search screen, using the same pattern of a fixed
 * integer `kind` that picks one branch. Kind 0 hides the keyboard and goes back, 1 scrolls the
 * results to the top, and 2 feeds results into the adapter. Kind 3 swaps an updated participant
 * into the results, and every other kind reruns the search when a Profile arrives. Each branch
 * casts the value to its own type, so the observed LiveData must match the kind.
 */
package app.ranking;

import app.databinding.FragmentSearchRankingsBinding;
import app.listeners.TopSmoothScroller;

import android.os.IBinder;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment;
import kotlin.jvm.internal.Intrinsics;
import util.KeyboardUtils;

public final class SearchRankingObserver implements Observer {
    /**
     * 0 to 3 select fixed branches; any other value runs the Profile-driven search refresh.
     */
    public final int kind;
    public final SearchRankingFragment fragment;

    public SearchRankingObserver(SearchRankingFragment searchRankingFragment, int i) {
        this.kind = i;
        this.fragment = searchRankingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                EventBaseFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewDataBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The back view's window token is used to hide the keyboard; the check throws if
                // the view is not attached to a window.
                IBinder windowToken = ((FragmentSearchRankingsBinding) binding).back.getWindowToken();
                Intrinsics.checkNotNullExpressionValue(windowToken, "dataBinding.back.windowToken");
                KeyboardUtils.hideKeyboard(fragment, windowToken);
                // The keyboard is hidden first, while the view still has a window token, and only
                // then does navigation leave the screen.
                fragment.getNavController().navigateUp();
                return;
            }
            case 1: {
                SearchRankingFragment fragment = this.fragment;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Scrolls the search results back to position 0; nothing happens without a layout
                // manager.
                RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(fragment.requireContext());
                smoothScroller.setTargetPosition(0);
                ViewDataBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView.LayoutManager layoutManager = ((FragmentSearchRankingsBinding) binding).recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(smoothScroller);
                }
                return;
            }
            case 2: {
                SearchRankingFragment fragment = this.fragment;
                List results = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ParticipantAdapter adapter = fragment.searchAdapter;
                if (adapter != null) {
                    Intrinsics.checkNotNullExpressionValue(results, "it");
                    // The first result's position is looked up but its value is never used in this
                    // branch.
                    List<Participant> listOfParticipant = ((SearchRankingViewModel) fragment.getViewModel()).results.getValue();
                    if (listOfParticipant != null) {
                        Participant first = CollectionsKt.firstOrNull(listOfParticipant);
                        if (first != null) {
                            Integer num = first.getCurrent_position();
                            if (num != null) {
                                num.intValue();
                            }
                        }
                    }
                    // The previous-page flag is always false here; only the next-page flag varies,
                    // from `nextPageUrl`.
                    adapter.setParticipants(results, false, ((SearchRankingViewModel) fragment.getViewModel()).nextPageUrl != null);
                }
                return;
            }
            // Replaces the updated participant in `results` by id, working on a new mutable copy;
            // it republishes only when a match is found, and only the first match is replaced.
            case 3: {
                EventBaseFragment fragment = this.fragment;
                Participant participant = (Participant) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SearchRankingViewModel searchRankingViewModel = (SearchRankingViewModel) fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(participant, "it");
                Objects.requireNonNull(searchRankingViewModel);
                List<Participant> list = searchRankingViewModel.results.getValue();
                List mutableList = list == null ? null : CollectionsKt.toMutableList(list);
                List list2 = mutableList == null ? new ArrayList() : mutableList;
                Iterator iterator = list2.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    } else if (((Participant) iterator.next()).getId() == participant.getId()) {
                        break;
                    } else {
                        index++;
                    }
                }
                if (index != -1) {
                    list2.set(index, participant);
                    searchRankingViewModel.results.setValue(list2);
                    return;
                }
                return;
            }
            // On a profile change, reruns the search with the current query value, which may be
            // null.
            default: {
                EventBaseFragment fragment = this.fragment;
                Profile profile = (Profile) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SearchRankingViewModel searchRankingViewModel = (SearchRankingViewModel) fragment.getViewModel();
                // The query is read from the view model at the time of the change, not from the
                // Profile value.
                searchRankingViewModel.search(((SearchRankingViewModel) fragment.getViewModel()).query.getValue(), true);
                return;
            }
        }
    }
}
