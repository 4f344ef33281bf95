/*
 * Binds the anonymous profile screen's page indicator, pager and two buttons, and wires both
 * buttons once the view model variable is set. The login button sets the model's isSelf value to
 * true and the register button sets isAuthenticated to true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.profile.ProfileViewModel;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.PageIndicator;

public class FragmentProfileAnonymousBinding extends PlainBinding {

    /**
     * Slots 1 to 4 follow field order; slot 0 has no id.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.indicator, 1);
        viewIdMap.put(R.id.pager, 2);
        viewIdMap.put(R.id.loginButton, 3);
        viewIdMap.put(R.id.registerButton, 4);
    }

    public final PageIndicator indicator;
    public final ViewPager2 pager;
    public final MaterialButton loginButton;
    public final MaterialButton registerButton;

    public FragmentProfileAnonymousBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentProfileAnonymousBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        indicator = (PageIndicator) bindings[1];
        pager = (ViewPager2) bindings[2];
        loginButton = (MaterialButton) bindings[3];
        registerButton = (MaterialButton) bindings[4];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 6 is the only one wired; the listeners cast the captured variable to
        // ProfileViewModel when a button is tapped, not now.
        if (variableId == 6) {
            loginButton.setOnClickListener(v -> ((ProfileViewModel) variable).isSelf().setValue(true));
            registerButton.setOnClickListener(v -> ((ProfileViewModel) variable).isAuthenticated().setValue(true));
        }
        // Every id still reaches the superclass, whose result is returned.
        return super.setVariable(variableId, variable);
    }
}
