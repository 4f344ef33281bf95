package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.data.model.Event;

public class FragmentSettingsPinCodeBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.pinLayout, 2);
        viewIdMap.put(R.id.pinIndicator, 3);
        viewIdMap.put(R.id.keyboard, 4);
    }
    public final TextView title;
    public final PinInputIndicatorBinding pinLayout;
    public final CircularProgressIndicator pinIndicator;
    public final PinInputKeyboardBinding keyboard;
    public FragmentSettingsPinCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private FragmentSettingsPinCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        title = (TextView) bindings[1];
        pinLayout = new PinInputIndicatorBinding(bindingComponent, (View) bindings[2]);
        pinIndicator = (CircularProgressIndicator) bindings[3];
        keyboard = new PinInputKeyboardBinding(bindingComponent, (View) bindings[4]);
        setRootTag(root);
    }

    public void setEvent(@Nullable Event event) {
        setVariable(100, event);
    }

    @Nullable
    public Event getEvent() {
        return (Event) getVariable(100);
    }
}
