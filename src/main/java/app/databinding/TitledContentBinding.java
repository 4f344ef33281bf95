/*
 * Binds a titled content block to a ContentModel. The event color is applied to the action
 * button's text and the link text's links. A click on the action button hands the model's trigger
 * to ExtensionsKt.setTrue. No LiveData is observed. Bit 0x1 marks a new ContentModel and bit 0x2 a
 * full invalidation; only 0x2 leads to view updates, and onClick reads the model when the click
 * happens.
 */
package app.databinding;

import android.app.Application;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import app.event.EventHolder;
import callback.OnClickHandler;
import content.ContentModel;
import ext.ExtensionsKt;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import kotlin.jvm.internal.Intrinsics;

public class TitledContentBinding extends TitledContentBindingBase implements OnClickHandler.ClickCallback  {

    /**
     * Slots 3 and 4 are found by id; slots 0 to 2 are the root and the two views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback4;

    static {
        viewIdMap.put(R.id.container, 3);
        viewIdMap.put(R.id.title, 4);
    }

    public TitledContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private TitledContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, since nothing here is watched for changes.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (EventButton) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.linkText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only id created, and onClick takes the same path whatever id arrives.
        mCallback4 = new OnClickHandler(this, 1);
        // Called after the listener exists, because the first pass attaches it to the action
        // button.
        invalidateAll();
    }

    /**
     * With no ContentModel set the click is ignored; otherwise its trigger goes to
     * ExtensionsKt.setTrue.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ContentModel content = mContent;
        boolean contentJavaLangObjectNull = false;

        contentJavaLangObjectNull = (content) != (null);
        if (contentJavaLangObjectNull) {
            ExtensionsKt.setTrue(content.trigger);
        }
    }

    /**
     * Example: after setVariable the flags are 0x1, and 0x1 & 2 is 0, so nothing runs; only
     * invalidateAll's 2 reapplies the listener and both colors.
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
                    // Throws UninitializedPropertyAccessException for the lateinit context; the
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
            this.actionButton.setOnClickListener(mCallback4);
            this.actionButton.setTextColor(eventColor);
            // setLinkTextColor colors only the links inside linkText, not its plain text.
            this.linkText.setLinkTextColor(eventColor);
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
            // Overwrites a pending 0x1, which loses nothing because no step reads that bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only variable id 6 is accepted, cast to ContentModel; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (6 == variableId) {
                    this.mContent = (ContentModel) variable;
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
}
