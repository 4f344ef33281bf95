/*
 * Feeds event-profile LiveData values into that fragment's views, with the branch picked by the
 * code fixed at construction. Code 0 takes a Boolean and drives the pull-to-refresh spinner. Any
 * other code takes a list of updates, shows or hides the activity header and list, and puts only
 * the first update into the adapter through a DiffUtil pass.
 */
package app.profile;

import app.databinding.FragmentProfileEventBinding;
import app.timeline.UpdatesAdapter;
import app.timeline.UpdatesDiffCallback;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import nu.veldezo.event_core.data.model.ListUpdate;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;

public final class FragmentObserver implements Observer {
    /**
     * 0 for the refreshing flag; every other value treats the emitted object as a List of
     * ListUpdate, and a value of another type fails on the cast.
     */
    public final int observerType;
    public final EventProfileFragment fragment;

    public FragmentObserver(EventProfileFragment fragment, int observerType) {
        this.observerType = observerType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (observerType) {
            case 0:
                EventBaseFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int position = EventProfileFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewDataBinding viewDataBinding = fragment.binding;
                Intrinsics.checkNotNull(viewDataBinding);
                SwipeRefreshLayout swipeRefreshLayout = ((FragmentProfileEventBinding) viewDataBinding).swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // A null Boolean fails the not-null check above before it reaches the spinner.
                swipeRefreshLayout.setRefreshing(bool);
                break;
            default:
                EventProfileFragment fragment2 = this.fragment;
                List<ListUpdate> list = (List<ListUpdate>) obj;
                int position2 = EventProfileFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                ViewDataBinding viewDataBinding2 = fragment2.binding;
                Intrinsics.checkNotNull(viewDataBinding2);
                View view = ((FragmentProfileEventBinding) viewDataBinding2).activityHeader;
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.activityHeader");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Visibility 0 is VISIBLE and 8 is GONE: an empty list hides both header and list,
                // a non-empty one shows both.
                view.setVisibility(!list.isEmpty() ? 0 : 8);
                ViewDataBinding viewDataBinding3 = fragment2.binding;
                Intrinsics.checkNotNull(viewDataBinding3);
                View recyclerView = ((FragmentProfileEventBinding) viewDataBinding3).recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.activityRecycler");
                recyclerView.setVisibility(!list.isEmpty() ? 0 : 8);
                // Only the first update is kept; with three updates the adapter ends up holding
                // one item. An empty list leaves the adapter contents as they were, though hidden.
                ListUpdate listUpdate = (ListUpdate) kotlin.collections.CollectionsKt.firstOrNull(list);
                if (listUpdate != null) {
                    UpdatesAdapter activityAdapter = fragment2.adapter;
                    Objects.requireNonNull(activityAdapter);
                    // The diff is calculated before items is cleared and dispatched after the new
                    // item is added, so the notifications describe the change from the old
                    // contents to the single new entry.
                    DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new UpdatesDiffCallback(activityAdapter, Collections.singletonList(listUpdate)));
                    activityAdapter.items.clear();
                    activityAdapter.items.add(listUpdate);
                    calculateDiff.dispatchUpdatesTo(activityAdapter);
                    break;
                }
                break;
        }
    }
}
