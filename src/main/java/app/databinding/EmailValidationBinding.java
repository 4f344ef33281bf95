package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.components.EventButton;

public class EmailValidationBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.confirmButton, 1);
        viewIdMap.put(R.id.email, 2);
        viewIdMap.put(R.id.icon, 3);
        viewIdMap.put(R.id.loader, 4);
        viewIdMap.put(R.id.resendButton, 5);
    }

    public final EventButton confirmButton;
    public final TextView email;
    public final AppCompatImageView icon;
    public final ProgressBar loader;
    public final EventButton resendButton;

    public EmailValidationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private EmailValidationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0, (EventButton) bindings[1], null, null, null, null,
                (TextView) bindings[2], null, (AppCompatImageView) bindings[3], (ProgressBar) bindings[4],
                (EventButton) bindings[5], null);
        setRootTag(root);
    }

    /** Base of VerifyEmailBinding, which finds all the layout's views itself. */
    protected EmailValidationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EventButton confirmButton, TextView description, TextView descriptionSpam, View dividerBottom,
            View dividerTop, TextView email, TextView emailHeader, AppCompatImageView icon, ProgressBar loader,
            EventButton resendButton, LinearLayout toolbar) {
        super(bindingComponent, root);
        this.confirmButton = confirmButton;
        this.email = email;
        this.icon = icon;
        this.loader = loader;
        this.resendButton = resendButton;
    }
}
