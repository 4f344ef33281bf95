/*
 * Binds the country editor's container and text field by resource id. The constructor only looks
 * the views up and casts them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSettingsEditProfileCountryBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.countryView, 1);
        // The input sits in slot 2 and the container in slot 1, as the private constructor
        // expects.
        viewIdMap.put(R.id.countryInput, 2);
    }
    public final FrameLayout countryView;
    public final EditText countryInput;
    public FragmentSettingsEditProfileCountryBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 and 2 give an array length of 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private FragmentSettingsEditProfileCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        countryView = (FrameLayout) bindings[1];
        countryInput = (EditText) bindings[2];
        setRootTag(root);
    }
}
