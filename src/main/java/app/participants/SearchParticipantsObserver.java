/*
 * One Observer class serves several LiveData streams of the participant search screen, and the
 * type number passed in picks its action. It can hide the keyboard and navigate back, scroll the
 * result list to the top, or hand a result page to the adapter with a flag telling whether a next
 * page exists. It can also swap an updated participant into the view model's results, or rerun the
 * current query. Each branch reaches into the fragment's binding, adapter or view model, so these
 * must be set up before values arrive.
 */
package app.participants;

import app.databinding.FragmentSearchParticipantsBinding;
import util.KeyboardUtils;
import app.listeners.TopSmoothScroller;

import participants.ParticipantsAdapter;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

public final class SearchParticipantsObserver implements Observer {
    /**
     * Values 0 to 3 have their own case, and any other value reruns the search.
     */
    public final int type;
    public final SearchParticipantsFragment fragment;

    public SearchParticipantsObserver(SearchParticipantsFragment searchParticipantsFragment, int type) {
        this.type = type;
        this.fragment = searchParticipantsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SearchParticipantsFragment searchParticipantsFragment = this.fragment;
                FragmentSearchParticipantsBinding searchParticipantsBinding = (FragmentSearchParticipantsBinding) searchParticipantsFragment.binding;
                // The keyboard is dismissed with the back button's window token before navigateUp
                // leaves the screen.
                KeyboardUtils.hideKeyboard(searchParticipantsFragment, searchParticipantsBinding.back.getWindowToken());
                searchParticipantsFragment.getNavController().navigateUp();
                return;
            case 1:
                SearchParticipantsFragment searchParticipantsFragment2 = this.fragment;
                // The scroller targets position 0; without a layout manager nothing scrolls.
                RecyclerView.SmoothScroller topSmoothScroller = new TopSmoothScroller(searchParticipantsFragment2.requireContext());
                topSmoothScroller.setTargetPosition(0);
                RecyclerView.LayoutManager layoutManager = ((FragmentSearchParticipantsBinding) searchParticipantsFragment2.binding).recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(topSmoothScroller);
                    return;
                }
                return;
            case 2:
                SearchParticipantsFragment searchParticipantsFragment3 = this.fragment;
                List<Participant> list = (List) obj;
                ParticipantsAdapter participantsAdapter = searchParticipantsFragment3.getParticipantsAdapter();
                if (participantsAdapter != null) {
                    Pagination pagination = ((SearchParticipantsViewModel) searchParticipantsFragment3.getViewModel()).getPagination();
                    Links links = pagination != null ? pagination.getLinks() : null;
                    // The flag is true only when the pagination has a next link; a null
                    // pagination, null links or null next all give false.
                    participantsAdapter.submit(list, (links != null ? links.getNext() : null) != null);
                    return;
                }
                return;
            case 3:
                SearchParticipantsFragment searchParticipantsFragment4 = this.fragment;
                Participant participant = (Participant) obj;
                SearchParticipantsViewModel searchParticipantsViewModel = (SearchParticipantsViewModel) searchParticipantsFragment4.getViewModel();
                List list2 = (List) searchParticipantsViewModel.getParticipants().getValue();
                // A copy is taken so the stored results are not edited in place, and setValue
                // receives a new list object.
                List mutableList = list2 != null ? CollectionsKt.toMutableList(list2) : null;
                if (mutableList == null) {
                    mutableList = new ArrayList();
                }
                // A linear search finds the first matching id. For example, ids [3, 8] with
                // incoming id 8 give index 1, and no match leaves -1.
                Iterator it = mutableList.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    } else if (((Participant) it.next()).getId() == participant.getId()) {
                        break;
                    } else {
                        index++;
                    }
                }
                // An unknown participant changes nothing, and no value is published.
                if (index != -1) {
                    mutableList.set(index, participant);
                    searchParticipantsViewModel.getParticipants().setValue(mutableList);
                    return;
                }
                return;
            default:
                SearchParticipantsFragment searchParticipantsFragment5 = this.fragment;
                SearchParticipantsViewModel searchParticipantsViewModel2 = (SearchParticipantsViewModel) searchParticipantsFragment5.getViewModel();
                // The query currently held by the view model is passed as it stands, including
                // null, together with true as the second argument.
                searchParticipantsViewModel2.searchParticipants((String) searchParticipantsViewModel2.getQuery().getValue(), true);
                return;
        }
    }
}
