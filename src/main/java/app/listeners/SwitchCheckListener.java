package app.listeners;

import android.widget.CompoundButton;

import callbacks.BiCallback;

/**
 * Forwards checked-state changes to owner.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final BiCallback owner;

    public SwitchCheckListener(BiCallback owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override  // android.widget.CompoundButton$OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.mode;
        // Every mode, including unknown ones, passes the button and its new checked state to owner
        // unchanged. Mode does not alter the call.
        switch (i) {
            case 0:
                BiCallback callback = this.owner;
                callback.invoke(compoundButton, isChecked);
                return;
            default:
                BiCallback callback2 = this.owner;
                callback2.invoke(compoundButton, isChecked);
                return;
        }
    }
}
