package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSettingsEditProfileDateOfBirthBinding2 extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.dateOfBirth, 1);
    }
    public final EditText dateOfBirth;
    public FragmentSettingsEditProfileDateOfBirthBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }
    private FragmentSettingsEditProfileDateOfBirthBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        dateOfBirth = (EditText) bindings[1];
        setRootTag(root);
    }
}
