/*
 * Binds the gender editor's option container, selected-gender label and progress bar by resource
 * id. The constructor only casts the views; nothing is wired to a view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSettingsEditProfileGenderBinding2 extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.gender, 1);
        viewIdMap.put(R.id.selectedGender, 2);
        // Loader takes slot 3, the highest, which sets the array length below.
        viewIdMap.put(R.id.loader, 3);
    }
    public final LinearLayout gender;
    public final TextView selectedGender;
    public final ProgressBar loader;
    public FragmentSettingsEditProfileGenderBinding2(DataBindingComponent bindingComponent, View root) {
        // Highest slot 3 plus one gives 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private FragmentSettingsEditProfileGenderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        gender = (LinearLayout) bindings[1];
        selectedGender = (TextView) bindings[2];
        loader = (ProgressBar) bindings[3];
        setRootTag(root);
    }
}
