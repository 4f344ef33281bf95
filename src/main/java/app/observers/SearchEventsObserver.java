/*
 * Runs one of four LiveData observer behaviours for the event search screen, chosen by the kind
 * given to the constructor. These are: replacing an updated event in the view model's result list,
 * navigating up while hiding the keyboard, smooth-scrolling the results to the top, and submitting
 * a new result list to the search adapter with a flag for further pages. Every branch reads the
 * fragment's binding, view model or adapter at the moment a value arrives.
 */
package app.observers;

import android.os.IBinder;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentSearchEventsBinding;
import app.eventlist.EventAdapter;
import app.listeners.TopSmoothScroller;
import util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

public final class SearchEventsObserver implements Observer<Object> {
    // Selects which of the observer behaviours below is run.
    public final int kind;
    public final SearchEventsFragment fragment;

    /**
     * Any kind other than 0, 1 or 2 selects the list-submission branch.
     */
    public SearchEventsObserver(SearchEventsFragment searchEventsFragment, int i) {
        this.kind = i;
        this.fragment = searchEventsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2;
        List list;
        switch (this.kind) {
            case 0:
                EventBaseFragment eventBaseFragment = (EventBaseFragment) this.fragment;
                Event event = (Event) obj;
                SearchEventsViewModel searchEventsViewModel = (SearchEventsViewModel) eventBaseFragment.getViewModel();
                // A copy of the current results is edited, so the list held by the LiveData is
                // never changed in place; with no results yet an empty list is used, and the
                // search below then finds nothing.
                List list2 = (List) searchEventsViewModel.getPublicResults().getValue();
                if (list2 == null) {
                    list = null;
                    obj2 = null;
                } else {
                    list = new ArrayList(list2);
                    obj2 = list;
                }
                if (obj2 == null) {
                    list = new ArrayList();
                    obj2 = list;
                }
                // Replace the event with the same id in a copy of the results
                Iterator it = list.iterator();
                // i4 ends as the index of the first event with a matching id, or -1; for example
                // ids [4, 7, 9] and an updated event with id 7 give 1.
                int i4 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i4 = -1;
                        break;
                    } else if (((Event) it.next()).getId() == event.getId()) {
                        break;
                    } else {
                        i4++;
                    }
                }
                // The copy is posted only when a match was found, so events outside the results
                // cause no update.
                if (i4 != -1) {
                    list.set(i4, event);
                    ((MutableLiveData) searchEventsViewModel.getPublicResults()).setValue(obj2);
                }
                return;
            case 1:
                EventBaseFragment eventBaseFragment2 = this.fragment;
                eventBaseFragment2.getNavController().navigateUp();
                ViewDataBinding viewDataBinding = eventBaseFragment2.binding;
                // The keyboard is hidden with the window token of the back view.
                IBinder windowToken = ((FragmentSearchEventsBinding) viewDataBinding).back.getWindowToken();
                KeyboardUtils.hideKeyboard(eventBaseFragment2, windowToken);
                return;
            case 2:
                SearchEventsFragment searchEventsFragment = this.fragment;
                // Scroll the results back to the first position
                RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(searchEventsFragment.requireContext());
                smoothScroller.setTargetPosition(0);
                ViewDataBinding viewDataBinding2 = searchEventsFragment.binding;
                RecyclerView.LayoutManager layoutManager = ((FragmentSearchEventsBinding) viewDataBinding2).recycler.getLayoutManager();
                // Without a layout manager nothing scrolls.
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(smoothScroller);
                }
                return;
            default:
                SearchEventsFragment searchEventsFragment2 = this.fragment;
                List list3 = (List) obj;
                EventAdapter eventAdapter = searchEventsFragment2.getSearchAdapter();
                // While the adapter is null the emitted list is dropped.
                if (eventAdapter != null) {
                    // More pages exist while the pagination has a next link
                    Object next = null;
                    Pagination pagination = ((SearchEventsViewModel) searchEventsFragment2.getViewModel()).getPagination();
                    if (pagination != null) {
                        Links links = pagination.getLinks();
                        if (links != null) {
                            next = links.getNext();
                        }
                    }
                    // Pagination links with a next link give true; a null pagination, null links
                    // or null next give false, marking the last page.
                    eventAdapter.submitList(list3, next != null);
                }
                return;
        }
    }
}
