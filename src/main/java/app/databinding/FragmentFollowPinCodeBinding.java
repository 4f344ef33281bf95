package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentFollowPinCodeBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.pinInput, 1);
        viewIdMap.put(R.id.progressIndicator, 2);
    }

    public final PinInputIndicatorBinding pinInput;
    public final CircularProgressIndicator progressIndicator;

    public FragmentFollowPinCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private FragmentFollowPinCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        pinInput = new PinInputIndicatorBinding(bindingComponent, (View) bindings[1]);
        progressIndicator = (CircularProgressIndicator) bindings[2];
        setRootTag(root);
    }
}
