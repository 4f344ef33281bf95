/*
 * Turns LiveData emissions of the saved events screen into updates on the fragment's view model,
 * binding and event adapter, with the int passed at construction picking the branch in onChanged.
 * A changed event adjusts the view model's saved count, and a count value is rendered as plural
 * text. The other branches drive the refresh spinner, navigation, and the event list with its
 * paging flag and empty state.
 */
package app.savedevents;

import app.databinding.FragmentSavedEventsBinding;
import app.eventlist.EventAdapter;
import app.navigation.CommonExtensionsKt;
import app.navigation.EventsFilterMapDirections;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.List;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;
import savedevents.SavedEventsViewModel;

public final class SavedEventsObserver implements Observer {
    /**
     * 0 to 3 pick a case in onChanged; any other value is read as the event list.
     */
    public final int type;
    public final SavedEventsFragment fragment;

    public SavedEventsObserver(SavedEventsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // type selects which LiveData of the saved events screen this observer handles
    @Override
    public final void onChanged(Object obj) {
        int visibility;
        // Declared outside the switch and left null unless the list branch finds a next link.
        String next = null;
        switch (this.type) {
            case 0: {
                SavedEventsFragment fragment = this.fragment;
                Event event = (Event) obj;
                SavedEventsViewModel viewModel = (SavedEventsViewModel) fragment.getViewModel();
                MutableLiveData<Integer> savedCount = viewModel.savedCount;
                Integer current = savedCount.getValue();
                int newCount;
                // A saved event adds one and an unsaved one subtracts one, with a missing count
                // taken as 0: a count of 3 with a saved event gives 4, and no count with an
                // unsaved event gives -1.
                if (event.saved) {
                    newCount = (current != null ? current : Integer.valueOf(0)).intValue() + 1;
                } else {
                    newCount = (current != null ? current : Integer.valueOf(0)).intValue() - 1;
                }
                savedCount.setValue(Integer.valueOf(newCount));
                return;
            }

            case 1: {
                SavedEventsFragment fragment = this.fragment;
                Boolean refreshing = (Boolean) obj;
                ((FragmentSavedEventsBinding) fragment.binding).swipeRefresh.setRefreshing(refreshing.booleanValue());
                return;
            }

            case 2: {
                SavedEventsFragment fragment = this.fragment;
                // The value is ignored; any emission navigates with a null first argument and -1L.
                CommonExtensionsKt.navigateSafely(fragment.getNavController(), new EventsFilterMapDirections(null, -1L));
                return;
            }

            case 3: {
                SavedEventsFragment fragment = this.fragment;
                Integer count = (Integer) obj;
                TextView textView = ((FragmentSavedEventsBinding) fragment.binding).amountSaved;
                Resources resources = fragment.getResources();
                // getQuantityString picks the plural form from count and also passes count as the
                // format argument, so 1 and 5 can get different wording.
                textView.setText(resources.getQuantityString(R.plurals.saved_events_amount_saved, count.intValue(), count));
                return;
            }

            default: {
                SavedEventsFragment fragment = this.fragment;
                List list = (List) obj;
                EventAdapter eventAdapter = fragment.eventsAdapter;
                Pagination pagination = ((SavedEventsViewModel) fragment.getViewModel()).pagination;
                // A null pagination or null links leaves next null.
                if (pagination != null) {
                    Links links = pagination.getLinks();
                    if (links != null) {
                        next = links.getNext();
                    }
                }
                // The second argument is true only when a next page link exists.
                eventAdapter.submitList(list, next != null);
                View view = ((FragmentSavedEventsBinding) fragment.binding).emptyState;
                // The empty state shows (0) only when the list is empty and is gone (8) otherwise.
                if (list.isEmpty()) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                view.setVisibility(visibility);
                return;
            }
        }
    }
}
