/*
 * Forwards a CompoundButton's checked-state changes to a Kotlin two-argument function, passing the
 * button and its new state.
 */
package app.listeners;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Function2 owner;

    public SwitchCheckListener(Function2 owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override  // android.widget.CompoundButton$OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both branches make the same call, so any mode value, for example 0 or 5, results in
        // owner.invoke(button, isChecked).
        int i = this.mode;
        switch (i) {
            case 0:
                Function2 callback = this.owner;
                callback.invoke(compoundButton, isChecked);
                return;
            default:
                Function2 callback2 = this.owner;
                callback2.invoke(compoundButton, isChecked);
                return;
        }
    }
}
