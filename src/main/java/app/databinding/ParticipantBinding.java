/*
 * Binds the participant detail screen to a ParticipantDetailViewModel. Two observed LiveData drive
 * the views: isLoading sets the content and progress visibility, and participant sets the name and
 * initials texts. The event color tints the progress bar and two buttons. The constructor maps 25
 * slots, creates the two click listeners and invalidates everything. LiveData changes, setVariable
 * and invalidateAll each set their own bit in mDirtyFlags, and executeBindings reads those bits
 * through masks so only the affected views are touched.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import adapters.BindingAdapters;
import app.event.EventHolder;
import app.participantdetail.OnThisIsMeClickedContinuation;
import app.participantdetail.ParticipantDetailViewModel;
import callback.OnClickHandler;
import ext.ExtensionsKt;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.FilledToggle;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Participant detail binding; the this-is-me and open buttons report clicks through OnClickHandler
 * with source ids 1 and 2.
 */
public class ParticipantBinding extends ParticipantBindingBase implements OnClickHandler.ClickCallback  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 0x1 is an isLoading change, 0x2 a participant change, 0x4 a new view model and 0x8 a
     * full invalidation; -1 sets them all until invalidateAll stores 8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 1, the scroll view whose visibility is set from the inverse of the loading value.
     */
    public final NestedScrollView mboundView1;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /**
     * Views at slots 16 to 24 are found by id and held on this class instead of being passed to
     * the base constructor; no binding step reads them.
     */
    public final View layoutSegments;
    public final View textParticipantStats;
    public final View layoutDuringEvent;
    public final View layoutAfterEvent;
    public final View layoutWaitingNumber;
    public final View layoutWaiting;
    public final View buttonSelfie;
    public final View shareButton;
    public final EventProfileStateButton profileView;

    static {
        // Slots 7 to 24 come from these ids inside the 25-slot array; slots 0 to 6 are the
        // remaining views, and adding an id above 24 needs a larger array.
        viewIdMap.put(R.id.participantProgress, 7);
        viewIdMap.put(R.id.imageContainer, 8);
        viewIdMap.put(R.id.image, 9);
        viewIdMap.put(R.id.followState, 10);
        viewIdMap.put(R.id.startNumberCard, 11);
        viewIdMap.put(R.id.startNumber, 12);
        viewIdMap.put(R.id.status, 13);
        viewIdMap.put(R.id.content, 14);
        viewIdMap.put(R.id.followButton, 15);
        viewIdMap.put(R.id.layoutSegments, 16);
        viewIdMap.put(R.id.textParticipantStats, 17);
        viewIdMap.put(R.id.layoutDuringEvent, 18);
        viewIdMap.put(R.id.layoutAfterEvent, 19);
        viewIdMap.put(R.id.layoutWaitingNumber, 20);
        viewIdMap.put(R.id.layoutWaiting, 21);
        viewIdMap.put(R.id.buttonSelfie, 22);
        viewIdMap.put(R.id.shareButton, 23);
        viewIdMap.put(R.id.profileView, 24);
    }

    public ParticipantBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }
    private ParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for isLoading and slot 1 for participant.
        super(bindingComponent, root, 2
            , (FragmentContainerView) bindings[14]
            , (FilledToggle) bindings[15]
            , (EventProfileStateButton) bindings[10]
            , (ImageView) bindings[9]
            , (CardView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (DonutProgress) bindings[7]
            , (ProgressBar) bindings[6]
            , (EventButton) bindings[5]
            , (TextView) bindings[12]
            , (CardView) bindings[11]
            , (TextView) bindings[13]
            , (EventButton) bindings[4]
            );
        // Views located through their tags have those tags reset to null once they are held in
        // fields.
        this.initialsView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.layoutSegments = (View) bindings[16];
        this.textParticipantStats = (View) bindings[17];
        this.layoutDuringEvent = (View) bindings[18];
        this.layoutAfterEvent = (View) bindings[19];
        this.layoutWaitingNumber = (View) bindings[20];
        this.layoutWaiting = (View) bindings[21];
        this.buttonSelfie = (View) bindings[22];
        this.shareButton = (View) bindings[23];
        this.profileView = (EventProfileStateButton) bindings[24];
        this.mboundView1.setTag(null);
        this.nameView.setTag(null);
        this.progressBar.setTag(null);
        this.openButton.setTag(null);
        this.thisIsMeButton.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets it be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // These ids are what onClick switches on: 1 for thisIsMeButton, 2 for openButton.
        mCallback1 = new OnClickHandler(this, 1);
        mCallback2 = new OnClickHandler(this, 2);
        // Runs after both listeners exist, because the first pass attaches them to the buttons.
        invalidateAll();
    }

    /**
     * Each branch reads mViewModel once and ignores the click when none is set; id 2 hands
     * openTrigger to ExtensionsKt.setTrue, and an id other than 1 or 2 does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                ParticipantDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ExtensionsKt.setTrue(viewModel.openTrigger);
                }
            }
        } else {
            ParticipantDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Launched in viewModelScope, so the coroutine is cancelled when the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new OnThisIsMeClickedContinuation(viewModel));
            }
        }
    }

    /**
     * Masks decide the work: 0xd is 0x1, 0x4 and 0x8 for loading, 0xe is 0x2, 0x4 and 0x8 for the
     * participant, and 0x8 alone for colors and listeners. Example: an isLoading change leaves
     * flags at 0x1, so 0x1 & 0xd updates both visibilities while 0x1 & 0xe is 0 and the texts stay
     * unchanged.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means changes arriving during this pass
        // wait for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so a concurrent setVariable cannot swap the view model midway.
        ParticipantDetailViewModel viewModel = mViewModel;
        long colorFlags = 8L & dirtyFlags;
        boolean notLoading = false;
        String participantInitials = null;
        int eventColor;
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
        } else {
            eventColor = 0;
        }
        String participantName;
        Boolean viewModelIsLoadingValue;
        // 0xf covers all four bits, so a pass with none of them set skips both LiveData reads.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<Boolean> viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }
                // Registers isLoading at slot 0, or clears that slot when there is no view model,
                // so its changes return through onFieldChange and set bit 0x1.
                updateLiveDataRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingValue = viewModelIsLoading.getValue();
                } else {
                    viewModelIsLoadingValue = null;
                }
                // safeUnbox turns null into false, so a missing view model or an unset value makes
                // notLoading true.
                notLoading = !ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
            } else {
                notLoading = false;
                viewModelIsLoadingValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<Participant> viewModelParticipant;
                if (viewModel != null) {
                    viewModelParticipant = viewModel.participant;
                } else {
                    viewModelParticipant = null;
                }
                // Slot 1 tracks participant the same way, and its changes set bit 0x2.
                updateLiveDataRegistration(1, viewModelParticipant);
                Participant participant;
                if (viewModelParticipant != null) {
                    participant = viewModelParticipant.getValue();
                } else {
                    participant = null;
                }
                // With no participant, name and initials both stay null, so the texts are cleared
                // rather than left showing a previous participant.
                if (participant != null) {
                    participantName = participant.getFullName();
                    participantInitials = participant.getInitials();
                } else {
                    participantName = null;
                }
            } else {
                participantName = null;
            }
        } else {
            participantName = null;
            viewModelIsLoadingValue = null;
        }
        if ((0xeL & dirtyFlags) != 0L) {
            // Runs for bits 0x2, 0x4 and 0x8, so a loading-only change leaves both texts alone.
            TextViewBindingAdapter.setText(this.initialsView, participantInitials);
            TextViewBindingAdapter.setText(this.nameView, participantName);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // The scroll view gets notLoading and the progress bar the raw value. For true the
            // scroll view receives false and the bar true; for null the scroll view receives true
            // and the bar null.
            BindingAdapters.setVisible(this.mboundView1, notLoading);
            BindingAdapters.setVisible(this.progressBar, viewModelIsLoadingValue);
        }
        if (colorFlags != 0L) {
            // Tint lists exist only from API 21, so older devices keep the bar's default tint.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(eventColor));
            }
            // Listeners and button colors are set only under bit 0x8, so a new view model alone
            // does not reattach them; the listeners read mViewModel at click time anyway.
            this.openButton.setOnClickListener(mCallback2);
            this.openButton.setIconTint(eventColor);
            this.openButton.setTextColor(eventColor);
            this.thisIsMeButton.setOnClickListener(mCallback1);
            this.thisIsMeButton.setIconTint(eventColor);
            this.thisIsMeButton.setTextColor(eventColor);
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
            // 8 falls inside all three masks, 0xd, 0xe and 0x8, so the next pass redoes every
            // step.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Slot 0 is isLoading and slot 1 participant, matching the registrations in executeBindings;
     * any other slot is not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelParticipant((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData viewModelIsLoading, int fieldId) {
        // Only field id 0, the LiveData's value, counts as a change; the same rule holds for the
        // participant handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParticipant(LiveData viewModelParticipant, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted, cast to ParticipantDetailViewModel; it sets bit 0x4 and
     * schedules a rebind, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (6 == variableId) {
                    this.mViewModel = (ParticipantDetailViewModel) variable;
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
