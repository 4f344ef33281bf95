/*
 * Observes LiveData values for an event filter bottom sheet and reacts according to a kind code
 * fixed at construction. Kind 0 and any unlisted kind pop the back stack and ignore the value;
 * kind 2 shows a reset confirmation dialog; kind 1 takes a new EventFilter, toggles the reset view
 * and rebuilds the adapter's rows.
 */
package app.ui.handlers;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;


import app.databinding.FragmentEventFilterBinding;

import app.listeners.DialogBuilder;

import event.EventFilter;

import java.util.ArrayList;

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment;
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey;

public final class FilterObserver implements Observer<Object> {
    /**
     * Picked by the caller; 0 to 2 have their own branches, and every other value behaves like 0.
     */
    public final int kind;
    public final EventFilterBottomSheetFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                EventFilterBottomSheetFragment eventFilterBottomSheetFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(eventFilterBottomSheetFragment, "this$0");
                eventFilterBottomSheetFragment.getNavController().popBackStack();
                return;
            case 1:
                EventFilterBottomSheetFragment eventFilterBottomSheetFragment2 = this.fragment;
                EventFilter eventFilter = (EventFilter) obj;
                Intrinsics.checkNotNullParameter(eventFilterBottomSheetFragment2, "this$0");
                ViewDataBinding viewDataBinding = eventFilterBottomSheetFragment2.binding;
                // Throws NullPointerException when the fragment's binding is null.
                Intrinsics.checkNotNull(viewDataBinding);
                View view = ((FragmentEventFilterBinding) viewDataBinding).reset;
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.reset");
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the reset control keeps its
                // space in the layout while hidden.
                view.setVisibility(eventFilter.hasActiveFilters() ? 0 : 4);
                EventFilterAdapter eventFilterAdapter = eventFilterBottomSheetFragment2.adapter;
                if (eventFilterAdapter != null) {
                    // Rows are sport, date, country, distance, state in that order; country is
                    // added only when showCountry is set, so the list has four or five items.
                    ArrayList<FilterItem> arrayList = new ArrayList<>();
                    arrayList.add(new FilterItem(EventFilterKey.SPORT, eventFilter.getSport()));
                    arrayList.add(new FilterItem(EventFilterKey.DATE, eventFilter.getDate()));
                    if (eventFilterAdapter.showCountry) {
                        arrayList.add(new FilterItem(EventFilterKey.COUNTRY, eventFilter.getCountry()));
                    }
                    arrayList.add(new FilterItem(EventFilterKey.DISTANCE, eventFilter.getDistance()));
                    arrayList.add(new FilterItem(EventFilterKey.STATE, eventFilter.getState()));
                    // Only on the first update, while the adapter has no rows, are keys with
                    // non-null values marked active; later updates leave activeKeys unchanged.
                    if (eventFilterAdapter.items.isEmpty()) {
                        for (FilterItem filterItem : arrayList) {
                            if (filterItem.value != null) {
                                eventFilterAdapter.activeKeys.add(filterItem.key);
                            }
                        }
                    }
                    eventFilterAdapter.filter = eventFilter;
                    if (eventFilter.hasActiveFilters()) {
                        // The diff is calculated before items is replaced, so the adapter passed
                        // to the callback still holds the previous rows at that moment.
                        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new FilterDiffCallback(eventFilterAdapter, arrayList));
                        eventFilterAdapter.items.clear();
                        eventFilterAdapter.items.addAll(arrayList);
                        calculateDiff.dispatchUpdatesTo(eventFilterAdapter);
                        return;
                    }
                    // With no active filters the rows are swapped without a diff and every
                    // position in the new list is reported as changed.
                    eventFilterAdapter.items.clear();
                    eventFilterAdapter.items.addAll(arrayList);
                    eventFilterAdapter.notifyItemRangeChanged(0, eventFilterAdapter.items.size());
                    return;
                }
                // Reached only when adapter is null; the intrinsic throws
                // UninitializedPropertyAccessException, so throw null never runs.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 2:
                EventFilterBottomSheetFragment eventFilterBottomSheetFragment3 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(eventFilterBottomSheetFragment3, "this$0");
                DialogBuilder dialogBuilder = new DialogBuilder(eventFilterBottomSheetFragment3.requireContext(), 0);
                dialogBuilder.setIcon(R.drawable.ic_reset, null);
                dialogBuilder.setTitle(R.string.ranking_filters_reset_title);
                dialogBuilder.setMessage(R.string.ranking_filters_reset_message);
                // The OK listener is DialogClickHandler kind 0, which clears the adapter's active
                // keys and sets a new EventFilter on the view model.
                dialogBuilder.setPositiveButton(R.string.general_ok, new DialogClickHandler(eventFilterBottomSheetFragment3));
                dialogBuilder.setNegativeButton(R.string.general_cancel);
                dialogBuilder.show();
                return;
            default:
                EventFilterBottomSheetFragment eventFilterBottomSheetFragment4 = this.fragment;
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(eventFilterBottomSheetFragment4, "this$0");
                eventFilterBottomSheetFragment4.getNavController().popBackStack();
                return;
        }
    }

    public FilterObserver(EventFilterBottomSheetFragment eventFilterBottomSheetFragment, int i) {
        this.kind = i;
        this.fragment = eventFilterBottomSheetFragment;
    }
}
