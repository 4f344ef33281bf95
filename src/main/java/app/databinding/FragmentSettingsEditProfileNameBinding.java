package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSettingsEditProfileNameBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.firstName, 1);
        viewIdMap.put(R.id.lastName, 2);
    }
    public final EditText firstName;
    public final EditText lastName;
    public FragmentSettingsEditProfileNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private FragmentSettingsEditProfileNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        firstName = (EditText) bindings[1];
        lastName = (EditText) bindings[2];
        setRootTag(root);
    }
}
