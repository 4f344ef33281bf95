/*
 * Binds a social link row: a LinearLayout container, a divider, an icon, a label and a name.
 * mapBindings fills a five-slot array. The private constructor takes slot 0 as the container and
 * slots 1 to 4 from viewIdMap, then tags the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemSocialLinkBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.divider, 1);
        viewIdMap.put(R.id.icon, 2);
        viewIdMap.put(R.id.label, 3);
        viewIdMap.put(R.id.name, 4);
    }

    public final LinearLayout container;
    public final View divider;
    public final AppCompatImageView icon;
    public final TextView label;
    public final TextView name;

    public ItemSocialLinkBinding(DataBindingComponent bindingComponent, View root) {
        // The size is 5, covering slot 0 plus the four mapped slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ItemSocialLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 has no viewIdMap entry, so this cast relies on mapBindings putting a LinearLayout
        // there.
        container = (LinearLayout) bindings[0];
        // The divider is kept as a plain View, so any widget type works for R.id.divider.
        divider = (View) bindings[1];
        icon = (AppCompatImageView) bindings[2];
        label = (TextView) bindings[3];
        name = (TextView) bindings[4];
        setRootTag(root);
    }
}
