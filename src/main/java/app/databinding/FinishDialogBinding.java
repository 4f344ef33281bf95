/*
 * Binds the finish dialog. Its passes color the share button with the event color and attach that
 * button's click listener. A click hands the FinishDetails variable's shareTrigger to
 * ExtensionsKt.setTrue. No LiveData is observed, so the local field count is 0 and onFieldChange
 * reports no change. Bit 0x1 marks a new FinishDetails and bit 0x2 a full invalidation;
 * executeBindings acts only on 0x2, and onClick reads the current FinishDetails at the moment of
 * the click.
 */
package app.databinding;

import android.app.Application;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import app.event.EventHolder;
import callback.OnClickHandler;
import ext.ExtensionsKt;
import finish.FinishDetails;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import kotlin.jvm.internal.Intrinsics;

public class FinishDialogBinding extends FinishDialogBindingBase implements OnClickHandler.ClickCallback  {

    /**
     * Slots 2 to 8 are found by id; slot 0 is the ScrollView root and slot 1 the share button
     * passed last to the base constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback3;

    static {
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.confetti, 3);
        viewIdMap.put(R.id.content, 4);
        viewIdMap.put(R.id.finishTime, 5);
        viewIdMap.put(R.id.raceName, 6);
        viewIdMap.put(R.id.description, 7);
        viewIdMap.put(R.id.shareButton, 8);
    }

    public FinishDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private FinishDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, since nothing in this layout is watched for
        // changes.
        super(bindingComponent, root, 0
            , (EventActionButton) bindings[2]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (EventButton) bindings[8]
            , (EventButton) bindings[1]
            );
        ((ScrollView) bindings[0]).setTag(null);
        this.shareButton.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets it be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the only source id created here, and onClick does not check it.
        mCallback3 = new OnClickHandler(this, 1);
        // Called after the listener exists, because the first pass attaches it to the share
        // button.
        invalidateAll();
    }

    /**
     * Example: after setVariable the flags are 0x1, and 0x1 & 2 is 0, so nothing is reapplied;
     * only invalidateAll's 2 sets the share button's listener and text color.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int eventColor = 0;
        long colorFlags = dirtyFlags & 2L;
        if (colorFlags != 0L) {
            // The event's own color wins; otherwise the theme's primary color is used
            Event selectedEvent = EventHolder.selectedEvent;
            String primaryColor;
            Integer parsedColor;
            if (selectedEvent != null && (primaryColor = selectedEvent.primaryColor) != null) {
                // Color.parseColor throws IllegalArgumentException for an unparseable string,
                // ending the pass.
                parsedColor = Color.parseColor(primaryColor);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventHolder.context;
                if (context == null) {
                    // Throws UninitializedPropertyAccessException for the lateinit context, so the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                eventColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                eventColor = parsedColor;
            }
        }
        if (colorFlags != 0L) {
            this.shareButton.setOnClickListener(mCallback3);
            this.shareButton.setTextColor(eventColor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites a pending 0x1, which loses nothing because no step in executeBindings
            // reads that bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only variable id 6 is accepted, cast to FinishDetails; any other id returns false and leaves
     * the stored value as it was.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (6 == variableId) {
                    this.mFinishDetails = (FinishDetails) variable;
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(6);
                    requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * No fields are registered, so no change is ever reported.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every source id takes the same path: with a FinishDetails set its shareTrigger goes to
     * ExtensionsKt.setTrue, and without one the click is ignored.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FinishDetails finishDetails = mFinishDetails;
        boolean finishDetailsJavaLangObjectNull = false;

        finishDetailsJavaLangObjectNull = (finishDetails) != (null);
        if (finishDetailsJavaLangObjectNull) {
            ExtensionsKt.setTrue(finishDetails.shareTrigger);
        }
    }
}
