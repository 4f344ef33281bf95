/*
 * Binds the event map screen to a ShareResultViewModel and sends three button clicks back into
 * that view model. The constructor takes the views from the 12-slot array and creates three
 * OnClickHandler listeners, then calls invalidateAll. executeBindings applies the event color and
 * those listeners, and uses the view model's isLoadingData LiveData to set a FrameLayout's
 * visibility. The pieces share state through mDirtyFlags: setVariable, invalidateAll and the
 * LiveData change callback each set a bit, and executeBindings reads and clears them in one locked
 * step. The selfie-denied text is updated directly by its setter, outside the binding pass.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.maps.MapView;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import adapters.BindingAdapters;
import app.event.EventHolder;
import base.DismissHandler;
import callback.OnClickHandler;
import ext.ExtensionsKt;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;
import share_result.OnSelfieClickedCoroutine;
import share_result.ShareResultViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class EventMapBinding extends EventMapBindingBase implements OnClickHandler.ClickCallback  {

    /**
     * Maps view ids to slots in the array built by mapBindings; slots 6 to 11 come from here, and
     * the lower slots hold the views not listed.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 0x1 marks an isLoadingData change, 0x2 a new view model and 0x4 a full invalidation;
     * starting at -1 sets every bit until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView2;
    public final ProgressBar mboundView3;
    /**
     * Source id 3, attached to the refresh button, which starts the selfie coroutine.
     */
    public final View.OnClickListener mCallback7;
    /**
     * Source id 1, attached to the close button, which dismisses the view model.
     */
    public final View.OnClickListener mCallback5;
    /**
     * Source id 2, attached to the share button.
     */
    public final View.OnClickListener mCallback6;
    /**
     * Found by id at slot 11 and kept on this class; only setShowSelfieDenied touches it.
     */
    public final TextView selfieDenied;

    static {
        // The highest slot here is 11, so the array size of 12 passed to mapBindings must stay
        // above it when an id is added.
        viewIdMap.put(R.id.content, 6);
        viewIdMap.put(com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R.id.toolbar, 7);
        viewIdMap.put(com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R.id.mapCard, 8);
        viewIdMap.put(com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R.id.mapView, 9);
        viewIdMap.put(com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R.id.overlayImage, 10);
        viewIdMap.put(com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R.id.selfieDenied, 11);
    }

    public EventMapBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the view array that the private constructor
        // unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }
    private EventMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData registration at
        // slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (EventButton) bindings[4]
            , (EventActionButton) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (CardView) bindings[8]
            , (MapView) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (EventButton) bindings[5]
            , (LinearLayout) bindings[7]
            );
        // Views located through their tags have those tags reset to null once they are held in
        // fields.
        this.shareButton.setTag(null);
        this.closeButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshButton.setTag(null);
        this.selfieDenied = (TextView) bindings[11];
        // Storing this binding under R.id.dataBinding on the root lets the binding be found again
        // from the view.
        root.setTag(com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R.id.dataBinding, this);
        // Each OnClickHandler forwards its click to onClick with the id given here, and the switch
        // in onClick must use the same numbers.
        mCallback7 = new OnClickHandler(this, 3);
        mCallback5 = new OnClickHandler(this, 1);
        mCallback6 = new OnClickHandler(this, 2);
        // Runs after the listeners exist, because the first pass it schedules attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void setShowSelfieDenied(Boolean showSelfieDenied) {
        mShowSelfieDenied = showSelfieDenied;
        // Applied straight to the view instead of through a dirty bit, so the change shows at once
        // and executeBindings never reapplies it.
        BindingAdapters.setVisible(selfieDenied, showSelfieDenied);
    }

    /**
     * Dispatches on the OnClickHandler source id; each branch reads mViewModel once and ignores
     * the click when no view model is set, and an unknown id matches no case and does nothing.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                ShareResultViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Share, id 2, hands the view model's shareEnabled to ExtensionsKt.setTrue.
                    ExtensionsKt.setTrue(viewModel.shareEnabled);
                }
                break;
            }
            case 1: {
                // Close, id 1, reaches the same view model through its DismissHandler type to call
                // dismiss.
                DismissHandler viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            }
            case 3: {
                ShareResultViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Refresh, id 3, launches OnSelfieClickedCoroutine in viewModelScope, so the
                    // coroutine is cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new OnSelfieClickedCoroutine(viewModel));
                }
                break;
            }
        }
    }

    /**
     * Applies only the parts whose bits are set. Example: after setVariable the flags are 0x2, so
     * 0x2 & 4 is 0 and colors and listeners stay as they are, while 0x2 & 7 is non-zero and the
     * LiveData is registered again and its value applied.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so a concurrent setVariable cannot swap the view model partway through the
        // pass.
        ShareResultViewModel viewModel = mViewModel;
        long colorFlags = 4L & dirtyFlags;
        Boolean viewModelIsLoadingDataValue = null;
        int eventColor;
        if (colorFlags != 0L) {
            // The event's own color wins; otherwise the theme's primary color is used
            Event selectedEvent = EventHolder.selectedEvent;
            String primaryColor;
            Integer parsedColor;
            if (selectedEvent != null && (primaryColor = selectedEvent.primaryColor) != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a malformed event color aborts the pass.
                parsedColor = Color.parseColor(primaryColor);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventHolder.context;
                if (context == null) {
                    // EventHolder.context is a Kotlin lateinit property; this call throws
                    // UninitializedPropertyAccessException, and the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                eventColor = ContextCompat.getColor(context, com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R.color.colorPrimary);
            } else {
                eventColor = parsedColor;
            }
        } else {
            eventColor = 0;
        }
        long loadingFlags = dirtyFlags & 7L;
        if (loadingFlags != 0L) {
            LiveData<Boolean> viewModelIsLoadingData;
            if (viewModel != null) {
                viewModelIsLoadingData = viewModel.isLoadingData;
            } else {
                viewModelIsLoadingData = null;
            }
            // Registers the LiveData at local field slot 0, or clears that slot when there is no
            // view model, so later value changes reach onFieldChange with slot 0 and set bit 0x1.
            updateLiveDataRegistration(0, viewModelIsLoadingData);
            if (viewModelIsLoadingData != null) {
                // A LiveData that holds no value yet gives null, which is passed on to setVisible
                // as is.
                viewModelIsLoadingDataValue = viewModelIsLoadingData.getValue();
            }
        }
        if (colorFlags != 0L) {
            this.shareButton.setOnClickListener(mCallback6);
            this.closeButton.setOnClickListener(mCallback5);
            this.refreshButton.setIconTint(eventColor);
            this.refreshButton.setOnClickListener(mCallback7);
            this.refreshButton.setTextColor(eventColor);
            // Tint lists are set only on API 21 and above, where setBackgroundTintList and
            // setIndeterminateTintList exist.
            if (getBuildSdkInt() >= 21) {
                this.closeButton.setBackgroundTintList(ColorStateList.valueOf(eventColor));
                this.mboundView3.setIndeterminateTintList(ColorStateList.valueOf(eventColor));
            }
        }
        if (loadingFlags != 0L) {
            // Runs for any of the three bits, so the FrameLayout follows every isLoadingData
            // change as well as a new view model.
            BindingAdapters.setVisible(this.mboundView2, viewModelIsLoadingDataValue);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Slot 0, the isLoadingData LiveData, is the only registered field; any other slot is reported
     * as not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingData(LiveData viewModelIsLoadingData, int fieldId) {
        // Field id 0 is the LiveData's own value; returning true tells the binding a rebind is
        // due.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted and cast to ShareResultViewModel; it sets bit 0x2, notifies
     * property 6 and schedules a rebind, while any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (6 == variableId) {
                    this.mViewModel = (ShareResultViewModel) variable;
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    notifyPropertyChanged(6);
                    requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
