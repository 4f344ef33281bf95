/*
 * Binds the edit profile screen's linear progress indicator and list by resource id. The layout
 * matches the settings screen's, except that the indicator is named progressIndicator.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSettingsEditProfileBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.progressIndicator, 1);
        viewIdMap.put(R.id.recyclerView, 2);
    }
    public final LinearProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public FragmentSettingsEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Length 3 covers slot 2, the highest mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private FragmentSettingsEditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // A ClassCastException is thrown here if the view under this id is not a
        // LinearProgressIndicator.
        progressIndicator = (LinearProgressIndicator) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
    }
}
