package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import app.databinding.PlainBinding;
import nu.veldezo.shared.components.VeldezoInput;

/**
 * Binding of the change password screen, activity_change_password.
 */
public class ChangePasswordBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.oldPasswordInput, 1);
        viewIdMap.put(R.id.newPasswordInput, 2);
    }
    public final VeldezoInput oldPasswordInput;
    public final VeldezoInput newPasswordInput;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        oldPasswordInput = (VeldezoInput) bindings[1];
        newPasswordInput = (VeldezoInput) bindings[2];
        setRootTag(root);
    }
}
