/*
 * Binds the start-number setup step: a title, an included start-number input layout, and connect
 * and skip buttons. Four ids fill slots 1 to 4 of a five-slot array. The input layout's slot is
 * wrapped in a StartNumberInputLayoutBinding, so its own children are reached through
 * startNumberLayout. No listeners are attached here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.EventButton;

public class FragmentProfileSetupStartNumberBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.startNumberLayout, 2);
        viewIdMap.put(R.id.connectButton, 3);
        viewIdMap.put(R.id.skipButton, 4);
    }
    public final TextView title;
    public final StartNumberInputLayoutBinding startNumberLayout;
    public final EventButton connectButton;
    public final EventButton skipButton;
    public FragmentProfileSetupStartNumberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private FragmentProfileSetupStartNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        title = (TextView) bindings[1];
        // The nested binding shares this binding's bindingComponent.
        startNumberLayout = new StartNumberInputLayoutBinding(bindingComponent, (View) bindings[2]);
        connectButton = (EventButton) bindings[3];
        skipButton = (EventButton) bindings[4];
        setRootTag(root);
    }
}
