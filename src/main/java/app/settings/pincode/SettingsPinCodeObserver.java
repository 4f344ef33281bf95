/*
 * Handles LiveData emissions for the pin code settings screen, with the index given at
 * construction choosing which branch of onChanged runs. Branches navigate back, set the title from
 * a string resource, shake the pin layout, or redraw the pin dots. The dot branch also launches
 * pin verification in the view model's coroutine scope once four characters are entered. Each
 * branch casts the emitted value to the type it expects, so an observer must only observe a source
 * of that type.
 */
package app.settings.pincode;

import app.databinding.FragmentSettingsPinCodeBinding;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment;

import pincodesettings.SettingsPinCodeViewModel;
import pincodesettings.VerifyPinContinuation;

// Observer for the pin code settings screen; index selects which observed value is handled.
public final class SettingsPinCodeObserver implements Observer {
    /**
     * 0 to 3 pick the matching case; any other value navigates up, as case 0 does.
     */
    public final int index;
    public final SettingsPinCodeFragment fragment;

    public SettingsPinCodeObserver(SettingsPinCodeFragment settingsPinCodeFragment, int i) {
        this.index = i;
        this.fragment = settingsPinCodeFragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.index) {
            case 0: {
                EventBaseFragment eventBaseFragment = this.fragment;
                eventBaseFragment.getNavController().navigateUp();
                return;
            }
            case 1: {
                SettingsPinCodeFragment settingsPinCodeFragment = this.fragment;
                // The observed value is a string resource id. It must be non-null, since it is
                // unboxed before being passed to getString.
                Integer textRes = (Integer) it;
                TextView textView = ((FragmentSettingsPinCodeBinding) settingsPinCodeFragment.binding).title;
                textView.setText(settingsPinCodeFragment.getString(textRes.intValue()));
                return;
            }
            case 2: {
                SettingsPinCodeFragment settingsPinCodeFragment = this.fragment;
                View view = ((FragmentSettingsPinCodeBinding) settingsPinCodeFragment.binding).pinLayout.pinLayout;
                // shakeAnimation must be set before this emission, otherwise an
                // UninitializedPropertyAccessException is thrown.
                Animation animation = settingsPinCodeFragment.shakeAnimation;
                if (animation != null) {
                    view.startAnimation(animation);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("animation");
                    throw null;
                }
            }
            case 3: {
                EventBaseFragment eventBaseFragment = this.fragment;
                String pin = (String) it;
                // The value is the pin typed so far and must be non-null.
                int pinLength = pin.length();
                LinearLayout pinDots = ((FragmentSettingsPinCodeBinding) eventBaseFragment.binding).pinLayout.pinIndicators;
                int childCount = pinDots.getChildCount();
                // Fill one dot per entered digit, the rest stay empty
                if (childCount > 0) {
                    int index = 0;
                    while (true) {
                        int nextIndex = index + 1;
                        View child = pinDots.getChildAt(index);
                        if (child instanceof ImageView) {
                            // Example: with four dots and pin "12", dots 0 and 1 are filled and
                            // dots 2 and 3 empty. Children that are not ImageViews are skipped but
                            // still count toward the index.
                            if (index >= 0 && index < pinLength) {
                                ((ImageView) child).setImageResource(R.drawable.pin_input_filled);
                            } else {
                                ((ImageView) child).setImageResource(R.drawable.pin_input_empty);
                            }
                        }
                        // Stops after the last child, so each child is visited once; with no
                        // children the loop is skipped entirely.
                        if (nextIndex >= childCount) {
                            break;
                        }
                        index = nextIndex;
                    }
                }
                // Verification starts only when the pin is exactly four characters; shorter or
                // longer pins only update the dots. It runs again on every emission of a
                // four-character pin.
                if (pin.length() == 4) {
                    SettingsPinCodeViewModel viewModel = (SettingsPinCodeViewModel) eventBaseFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // The coroutine runs in the view model's scope, so it is cancelled when the
                    // view model is cleared, not when the fragment goes away.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VerifyPinContinuation(viewModel, pin, null));
                    return;
                }
                return;
            }
            default: {
                EventBaseFragment eventBaseFragment = this.fragment;
                eventBaseFragment.getNavController().navigateUp();
                return;
            }
        }
    }
}
