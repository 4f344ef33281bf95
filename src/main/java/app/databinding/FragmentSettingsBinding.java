/*
 * Binds the settings screen's linear progress indicator and list by resource id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSettingsBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.indicator, 1);
        // Indicator goes to slot 1 and list to slot 2, matching the casts in the private
        // constructor.
        viewIdMap.put(R.id.recyclerView, 2);
    }
    public final LinearProgressIndicator indicator;
    public final RecyclerView recyclerView;
    public FragmentSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Two mapped slots, the highest being 2, need an array of length 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        indicator = (LinearProgressIndicator) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
    }
}
