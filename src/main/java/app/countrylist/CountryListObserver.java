/*
 * Reacts to LiveData changes on the country list screen, with kind choosing the branch. Kind 0
 * navigates up when any Boolean arrives. Every other kind flattens the emitted list of country
 * groups and pushes it into the fragment's adapter. DiffUtil compares the adapter's old items with
 * the new flat list, then the items are replaced and the changes are dispatched, so the three
 * steps must stay in that order.
 */
package app.countrylist;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nu.veldezo.event_core.feature.country_list.CountryListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CountryListObserver implements Observer {
    public final CountryListFragment  f$0;
    /**
     * Set once at construction: 0 selects the navigate-up branch and every other value selects the
     * list branch.
     */
    public final int kind;

    public CountryListObserver(CountryListFragment fragment, int kind) {
        this.kind = kind;
        this.f$0 = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CountryListFragment this$0 = this.f$0;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getNavController().navigateUp();
                return;
            default:
                CountryListFragment countryListFragment = this.f$0;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(countryListFragment, "this$0");
                CountryListAdapter adapter = countryListFragment.adapter;
                if (adapter == null) {
                    // The fragment assigns the adapter later, so a list arriving before that
                    // throws here.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(list, "list");
                // Expanded groups are followed by their children in the flattened list
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                // Example: group A expanded with children a1 and a2, then group B collapsed,
                // flattens to A, a1, a2, B.
                while (it.hasNext()) {
                    CountryGroup group = (CountryGroup) it.next();
                    arrayList.add(group);
                    if (group.expanded) {
                        arrayList.addAll(group.children);
                    }
                }
                // The diff must be computed while adapter.items still holds the old rows, before
                // the clear and addAll below.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CountryDiffCallback(adapter, arrayList));
                adapter.items.clear();
                adapter.items.addAll(arrayList);
                diffResult.dispatchUpdatesTo(adapter);
                return;
        }
    }
}
