/*
 * Reacts to LiveData events on the follow-by-PIN-code screen, with kind choosing one of five
 * reactions: navigate up, go to the QR scanner, shake the PIN row, redraw the PIN indicators, or
 * open a participant. In the PIN branch, each change to the entered string repaints one indicator
 * per position. At four characters it starts a submit coroutine in the view model's scope,
 * provided the view model also has a target and a four-character stored PIN. The binding and shake
 * animation are read from the fragment, so both must be set before these events arrive.
 */
package app.pincode;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.databinding.FragmentFollowPinCodeBinding;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import app.navigation.CommonExtensionsKt;


import java.util.Objects;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment;

import pincode.FollowPinCodeViewModel;
import pincode.SubmitPinCoroutine;

import kotlin.jvm.internal.Intrinsics;

public final class FollowPinCodeObserver implements Observer {
    public final FollowPinCodeFragment  f$0;
    /**
     * Set once at construction: 0 navigates up, 1 goes to the scanner, 2 shakes, 3 handles PIN
     * input, and any other value opens a participant.
     */
    public final int kind;

    public FollowPinCodeObserver(FollowPinCodeFragment fragment, int kind) {
        this.kind = kind;
        this.f$0 = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                EventBaseFragment this$0 = this.f$0;
                Boolean bool = (Boolean) value;
                int i = FollowPinCodeFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getNavController().navigateUp();
                return;
            case 1:
                EventBaseFragment eventBaseFragment = this.f$0;
                Boolean bool2 = (Boolean) value;
                int i2 = FollowPinCodeFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(eventBaseFragment, "this$0");
                NavController navController = eventBaseFragment.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController, "navController");
                CommonExtensionsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.action_followPinCodeFragment_to_scanQrFragment));
                return;
            case 2:
                FollowPinCodeFragment this$02 = this.f$0;
                Boolean bool3 = (Boolean) value;
                int i3 = FollowPinCodeFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ViewDataBinding binding = this$02.binding;
                // A shake event arriving while the fragment has no binding fails this check.
                Intrinsics.checkNotNull(binding);
                FragmentFollowPinCodeBinding pinBinding = (FragmentFollowPinCodeBinding) binding;
                View view = pinBinding.pinInput.pinLayout;
                Animation animation = this$02.shakeAnimation;
                if (animation != null) {
                    view.startAnimation(animation);
                    return;
                } else {
                    // A shake event before shakeAnimation is assigned throws instead of silently
                    // skipping the feedback.
                    Intrinsics.throwUninitializedPropertyAccessException("animation");
                    throw null;
                }
            case 3:
                EventBaseFragment this$03 = this.f$0;
                String it = (String) value;
                int i4 = FollowPinCodeFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Taken once and compared against each indicator index in the loop below.
                int length = it.length();
                ViewDataBinding binding2 = this$03.binding;
                Intrinsics.checkNotNull(binding2);
                FragmentFollowPinCodeBinding pinBinding2 = (FragmentFollowPinCodeBinding) binding2;
                LinearLayout linearLayout = pinBinding2.pinInput.pinIndicators;
                // One indicator per digit: filled for entered digits, empty for the rest
                int childCount = linearLayout.getChildCount();
                if (childCount > 0) {
                    int i5 = 0;
                    // Walks every child from 0 to childCount - 1 and leaves non-ImageView children
                    // untouched. Example: with four indicators and "27" entered, length is 2, so
                    // indexes 0 and 1 show filled and 2 and 3 show empty.
                    while (true) {
                        int i6 = i5 + 1;
                        View childAt = linearLayout.getChildAt(i5);
                        if (childAt instanceof ImageView) {
                            if (i5 >= 0 && i5 < length) {
                                ((ImageView) childAt).setImageResource(R.drawable.pin_input_filled);
                            } else {
                                ((ImageView) childAt).setImageResource(R.drawable.pin_input_empty);
                            }
                        }
                        if (i6 >= childCount) {
                            break;
                        }
                        i5 = i6;
                    }
                }
                // Submission is attempted only at exactly four characters, so a shorter PIN only
                // updates the indicators.
                if (it.length() == 4) {
                    FollowPinCodeViewModel viewModel = (FollowPinCodeViewModel) this$03.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Besides the emitted string, the view model's own pinCode must also be four
                    // characters and a pinTarget must be set; if either is missing, nothing is
                    // submitted.
                    if ((viewModel.pinTarget.getValue() != null) && ((viewModel.pinCode.getValue() != null) && viewModel.pinCode.getValue().length() == 4)) {
                        // The emitted string is passed to the coroutine along with the view model,
                        // and the coroutine is bound to the view model's scope.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitPinCoroutine(viewModel, it, null));
                        return;
                    }
                    return;
                }
                return;
            default:
                FollowPinCodeFragment this$04 = this.f$0;
                Participant participant = (Participant) value;
                int i7 = FollowPinCodeFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Only the participant's id is handed to the fragment to open it.
                this$04.openParticipant(participant.getId());
                return;
        }
    }
}
