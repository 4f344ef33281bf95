package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.EventButton;

public class FragmentJalnoRexBottomSheetBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.raceButton, 1);
    }
    public final EventButton raceButton;
    public FragmentJalnoRexBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }
    private FragmentJalnoRexBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        raceButton = (EventButton) bindings[1];
        setRootTag(root);
    }
}
