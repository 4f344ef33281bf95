/*
 * Looks up one progress indicator in an inflated profile layout and exposes it as a field.
 * viewIdMap gives its view id slot 1, and mapBindings is asked for a two-slot array. Slot 0 is
 * left to whatever mapBindings stores there, and slot 1 holds the indicator.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentProfileBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.indicatorColor, 1);
    }

    public final LinearProgressIndicator indicatorColor;

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private FragmentProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        indicatorColor = (LinearProgressIndicator) bindings[1];
        setRootTag(root);
    }
}
