package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import app.databinding.PlainBinding;
import nu.veldezo.shared.components.VeldezoInput;

/**
 * Binding of the register screen, activity_register.
 */
public class RegisterBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.logo, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.dateOfBirthEditText, 3);
        viewIdMap.put(R.id.countryButton, 4);
        viewIdMap.put(R.id.countryInput, 5);
        viewIdMap.put(R.id.passwordInput, 6);
        viewIdMap.put(R.id.privacyText, 7);
        viewIdMap.put(R.id.registerButton, 8);
        viewIdMap.put(R.id.progressBar, 9);
    }
    public final ImageView logo;
    public final TextView title;
    public final VeldezoInput dateOfBirthEditText;
    public final FrameLayout countryButton;
    public final VeldezoInput countryInput;
    public final VeldezoInput passwordInput;
    public final TextView privacyText;
    public final MaterialButton registerButton;
    public final ProgressBar progressBar;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        logo = (ImageView) bindings[1];
        title = (TextView) bindings[2];
        dateOfBirthEditText = (VeldezoInput) bindings[3];
        countryButton = (FrameLayout) bindings[4];
        countryInput = (VeldezoInput) bindings[5];
        passwordInput = (VeldezoInput) bindings[6];
        privacyText = (TextView) bindings[7];
        registerButton = (MaterialButton) bindings[8];
        progressBar = (ProgressBar) bindings[9];
        setRootTag(root);
    }
}
