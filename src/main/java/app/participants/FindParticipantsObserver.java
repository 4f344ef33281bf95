/*
 * One Observer class serves many LiveData streams of the find-participants screen, and the type
 * number fixed at construction picks its action. Depending on type it navigates back or to the
 * search screen, toggles the pull-to-refresh spinner, or scrolls the list to its top. It can also
 * update the race filter's selection or items, hand a participant page to the list adapter, or
 * start a race reload in the view model's coroutine scope. The remaining type swaps one updated
 * participant into the view model's list. All work goes through the held fragment, so its binding,
 * adapters and view model must exist when a value arrives.
 */
package app.participants;

import app.databinding.FragmentFindParticipantsBinding;
import app.listeners.TopSmoothScroller;
import app.navigation.CommonExtensionsKt;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

import participants.FilterAdapter;
import participants.ParticipantsAdapter;

public final class FindParticipantsObserver implements Observer {
    /**
     * Values 0 to 7 each have their own case, and any other value falls to the
     * participant-replacement branch.
     */
    public final int type;
    public final FindParticipantsFragment fragment;

    public FindParticipantsObserver(FindParticipantsFragment findParticipantsFragment, int type) {
        this.type = type;
        this.fragment = findParticipantsFragment;
    }

    /**
     * The runtime type of obj depends on the branch: Boolean for 1, Long for 4, a race list for 5,
     * a participant list for 6 and a Participant for the default. A mismatch throws
     * ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                FindParticipantsFragment findParticipantsFragment = this.fragment;
                findParticipantsFragment.getNavController().navigateUp();
                return;
            case 1:
                FindParticipantsFragment findParticipantsFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                ((FragmentFindParticipantsBinding) findParticipantsFragment2.binding).swipeRefreshLayout.setRefreshing(bool2.booleanValue());
                return;
            case 2:
                FindParticipantsFragment findParticipantsFragment3 = this.fragment;
                CommonExtensionsKt.navigateSafely(findParticipantsFragment3.getNavController(), new ActionOnlyNavDirections(R.id.action_findParticipantsFragment_to_searchParticipantsFragment));
                return;
            case 3:
                FindParticipantsFragment findParticipantsFragment4 = this.fragment;
                // The scroller is aimed at adapter position 0; when no layout manager is attached,
                // the scroll is silently skipped.
                RecyclerView.SmoothScroller topSmoothScroller = new TopSmoothScroller(findParticipantsFragment4.requireContext());
                topSmoothScroller.setTargetPosition(0);
                RecyclerView.LayoutManager layoutManager = ((FragmentFindParticipantsBinding) findParticipantsFragment4.binding).participantsRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(topSmoothScroller);
                    return;
                }
                return;
            case 4:
                FindParticipantsFragment findParticipantsFragment5 = this.fragment;
                Long raceId = (Long) obj;
                FilterAdapter filterAdapter = findParticipantsFragment5.getFilterAdapter();
                if (filterAdapter != null) {
                    filterAdapter.selectedRaceId = raceId.longValue();
                    // Every row is rebound, so both the previously selected race and the newly
                    // selected one redraw.
                    filterAdapter.notifyItemRangeChanged(0, filterAdapter.items.size());
                    return;
                }
                return;
            case 5:
                FindParticipantsFragment findParticipantsFragment6 = this.fragment;
                List list = (List) obj;
                Long debouncedRaceId = (Long) ((FindParticipantsViewModel) findParticipantsFragment6.getViewModel()).getRaceIdDebounced().getValue();
                // A missing debounced id becomes -1, which matches the id of the placeholder race
                // added to the front of the list below.
                long longValue = (debouncedRaceId != null ? debouncedRaceId : Long.valueOf(-1L)).longValue();
                FilterAdapter filterAdapter2 = findParticipantsFragment6.getFilterAdapter();
                if (filterAdapter2 != null) {
                    filterAdapter2.selectedRaceId = longValue;
                    ArrayList arrayList = new ArrayList();
                    ZonedDateTime zonedDateTimeNow = ZonedDateTime.now();
                    // Placeholder entry with id -1 placed before the real races
                    arrayList.add(new Race(-1, "", zonedDateTimeNow, 0.0, RaceState.BEFORE, null));
                    arrayList.addAll(list);
                    // The diff is calculated before the adapter's items are cleared and refilled,
                    // and it is dispatched only afterwards, so the notifications match the
                    // adapter's new contents.
                    DiffUtil.DiffResult diffResultCalculateDiff = DiffUtil.calculateDiff(new FilterDiffCallback(filterAdapter2, arrayList));
                    filterAdapter2.items.clear();
                    filterAdapter2.items.addAll(arrayList);
                    diffResultCalculateDiff.dispatchUpdatesTo(filterAdapter2);
                }
                ((FindParticipantsViewModel) findParticipantsFragment6.getViewModel()).getRaceIdSource().setValue(Long.valueOf(longValue));
                return;
            case 6:
                FindParticipantsFragment findParticipantsFragment7 = this.fragment;
                List<Participant> list2 = (List) obj;
                ParticipantsAdapter participantsAdapter = findParticipantsFragment7.getParticipantsAdapter();
                if (participantsAdapter != null) {
                    Pagination pagination = ((FindParticipantsViewModel) findParticipantsFragment7.getViewModel()).getPagination();
                    Links links = pagination != null ? pagination.getLinks() : null;
                    // The flag is true only when the pagination has a next link; a null
                    // pagination, null links or null next all give false.
                    participantsAdapter.submit(list2, (links != null ? links.getNext() : null) != null);
                    return;
                }
                return;
            case 7:
                FindParticipantsFragment findParticipantsFragment8 = this.fragment;
                FindParticipantsViewModel findParticipantsViewModel = (FindParticipantsViewModel) findParticipantsFragment8.getViewModel();
                // Launches LoadRacesCoroutine in the view model's scope, so it is cancelled with
                // the view model rather than with the fragment; launch returns at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(findParticipantsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRacesCoroutine(findParticipantsViewModel, null));
                return;
            default:
                FindParticipantsFragment findParticipantsFragment9 = this.fragment;
                Participant participant = (Participant) obj;
                FindParticipantsViewModel findParticipantsViewModel2 = (FindParticipantsViewModel) findParticipantsFragment9.getViewModel();
                List list3 = (List) findParticipantsViewModel2.getParticipantsSource().getValue();
                // toMutableList makes a copy, so the stored list is never edited in place and
                // setValue receives a new list object.
                List mutableList = list3 != null ? CollectionsKt.toMutableList(list3) : null;
                if (mutableList == null) {
                    mutableList = new ArrayList();
                }
                // A linear search finds the first entry with the same id. For example, ids [4, 7,
                // 9] with incoming id 7 give index 1, and no match leaves index at -1.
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
                // A participant not already in the list is ignored; the list is published only
                // when an entry was replaced.
                if (index != -1) {
                    mutableList.set(index, participant);
                    findParticipantsViewModel2.getParticipantsSource().setValue(mutableList);
                    return;
                }
                return;
        }
    }
}
