/*
 * Routes global-profile LiveData values to that fragment by a code fixed at construction. Code 0
 * reloads the view model whenever an event value arrives, and code 1 drives the refresh spinner.
 * Any other code replaces the category list in the adapter with a DiffUtil pass and switches
 * between the list and its empty state.
 */
package app.profile;

import app.databinding.FragmentProfileGlobalBinding;
import app.eventlist.CategoryDiffCallback;
import app.eventlist.CategoryListAdapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment;

public final class GlobalFragmentObserver implements Observer {
    /**
     * 0 for an event change, 1 for the refreshing flag, and any other value for the category list.
     */
    public final int observerType;
    public final GlobalProfileFragment fragment;

    public GlobalFragmentObserver(GlobalProfileFragment fragment, int observerType) {
        this.observerType = observerType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (observerType) {
            case 0:
                GlobalProfileFragment globalProfileFragment = this.fragment;
                // The emitted event itself is not read; any change triggers a full reload.
                Event event = (Event) obj;
                int position = GlobalProfileFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(globalProfileFragment, "this$0");
                globalProfileFragment.getViewModel().reload();
                break;
            case 1:
                EventBaseFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int position2 = GlobalProfileFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewDataBinding viewDataBinding = fragment.binding;
                Intrinsics.checkNotNull(viewDataBinding);
                SwipeRefreshLayout swipeRefreshLayout = ((FragmentProfileGlobalBinding) viewDataBinding).swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Same spinner handling as the event profile: a null Boolean fails the not-null
                // check first.
                swipeRefreshLayout.setRefreshing(bool);
                break;
            default:
                GlobalProfileFragment fragment2 = this.fragment;
                List list = (List) obj;
                int position3 = GlobalProfileFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                ViewDataBinding viewDataBinding2 = fragment2.binding;
                Intrinsics.checkNotNull(viewDataBinding2);
                View recyclerView = ((FragmentProfileGlobalBinding) viewDataBinding2).recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.eventsRecycler");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The recycler gets 0 (VISIBLE) when the list has items and 8 (GONE) when it is
                // empty.
                recyclerView.setVisibility(!list.isEmpty() ? 0 : 8);
                CategoryListAdapter categoryListAdapter = fragment2.getAdapter();
                Objects.requireNonNull(categoryListAdapter);
                // Unlike the event profile, the whole list replaces the adapter items, not only
                // its first element; the diff is computed before the clear and dispatched after
                // addAll.
                DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new CategoryDiffCallback(categoryListAdapter, list));
                categoryListAdapter.items.clear();
                categoryListAdapter.items.addAll(list);
                calculateDiff.dispatchUpdatesTo(categoryListAdapter);
                ViewDataBinding viewDataBinding3 = fragment2.binding;
                Intrinsics.checkNotNull(viewDataBinding3);
                View view = ((FragmentProfileGlobalBinding) viewDataBinding3).emptyState.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.eventsEmpty.root");
                // The empty state uses the opposite test, so only one of list and empty view
                // shows: an empty list gives the recycler 8 and the empty state 0.
                view.setVisibility(!list.isEmpty() ? 8 : 0);
                break;
        }
    }
}
