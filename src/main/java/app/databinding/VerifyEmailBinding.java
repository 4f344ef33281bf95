/*
 * Hands the email verification layout's views to EmailValidationBinding without binding any data.
 * All eleven child views are found by id, the ConstraintLayout root is slot 0, and there is no
 * variable or observed field. Each pass only clears the single invalidation bit, so
 * hasPendingBindings turns false after the first pass until invalidateAll sets the bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.components.EventButton;

public class VerifyEmailBinding extends EmailValidationBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 11 cover every child view given to the base constructor, so the array passed
        // to mapBindings needs 12 slots.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.dividerTop, 2);
        viewIdMap.put(R.id.icon, 3);
        viewIdMap.put(R.id.emailHeader, 4);
        viewIdMap.put(R.id.email, 5);
        viewIdMap.put(R.id.dividerBottom, 6);
        viewIdMap.put(R.id.description, 7);
        viewIdMap.put(R.id.descriptionSpam, 8);
        viewIdMap.put(R.id.confirmButton, 9);
        viewIdMap.put(R.id.resendButton, 10);
        viewIdMap.put(R.id.loader, 11);
    }

    public VerifyEmailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }
    private VerifyEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, since nothing in this layout is bound to data.
        super(bindingComponent, root, 0
            , (EventButton) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[6]
            , (View) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (ProgressBar) bindings[11]
            , (EventButton) bindings[10]
            , (LinearLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With no data to apply, a pass only resets the flags to 0.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the one bit this binding uses and schedules a pass that just clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any id and discards the value, always returning true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
