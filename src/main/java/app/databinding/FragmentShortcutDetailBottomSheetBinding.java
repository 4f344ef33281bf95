/*
 * Binds the shortcut detail bottom sheet's container, title, body text and progress bar by
 * resource id. The constructor only casts them; no view model is wired.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentShortcutDetailBottomSheetBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // title and text are both TextViews, so only these ids, not their types, keep the two
        // apart.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.text, 3);
        viewIdMap.put(R.id.loader, 4);
    }
    public final LinearLayout container;
    public final TextView title;
    public final TextView text;
    public final ProgressBar loader;
    public FragmentShortcutDetailBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Highest slot 4 plus one gives length 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private FragmentShortcutDetailBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        container = (LinearLayout) bindings[1];
        title = (TextView) bindings[2];
        text = (TextView) bindings[3];
        loader = (ProgressBar) bindings[4];
        setRootTag(root);
    }
}
