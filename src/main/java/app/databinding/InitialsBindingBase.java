/*
 * Abstract base holding one initials text view, which the subclass supplies. It forwards the
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The view of a participant's map marker, marker_participant.
 */
public abstract class InitialsBindingBase extends ViewDataBinding {

    public final TextView initials;

    protected InitialsBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView initials) {
        super(bindingComponent, root, localFieldCount);
        this.initials = initials;
    }
}
