/*
 * Reacts to LiveData emissions for the start number setup screen, with one instance per observed
 * value and the index given at construction choosing which branch of onChanged runs. Each branch
 * reads the fragment's data binding and view models and updates views. Several branches also call
 * back into ProfileStartNumberViewModel through setConnected, onStartNumberRejected, onInputDone
 * or its proceed event. The emitted value is cast to the type its branch expects, so an observer
 * must only be attached to a source whose values match its index.
 */
package app.profile.setup;

import app.databinding.FragmentProfileSetupStartNumberBinding;
import app.event.EventHolder;
import livedata.LiveDataExtensions;
import app.profile2.ProfileStartNumberViewModel;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment;

// Observer for the start number setup screen; index selects which observed value is handled.
public final class ProfileSetupObserver2 implements Observer {
    /**
     * Chosen by the caller: 0 to 5 select the matching case, and any other value goes to the
     * default branch that sends the profile info.
     */
    public final int index;
    /**
     * Fragment whose binding, animation and view models the branches read.
     */
    public final ProfileSetupStartNumberFragment fragment;

    public ProfileSetupObserver2(ProfileSetupStartNumberFragment profileSetupStartNumberFragment, int i) {
        this.index = i;
        this.fragment = profileSetupStartNumberFragment;
    }

    @Override
    public final void onChanged(Object it) {
        // Each case reads this.fragment afresh and returns on its own, so no branch falls through
        // to the next.
        switch (this.index) {
            case 0: {
                ProfileSetupStartNumberFragment profileSetupStartNumberFragment = this.fragment;
                FrameLayout frameLayout = ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).startNumberLayout.container;
                // The fragment must have set its animation before this value is emitted; if it is
                // still null, an UninitializedPropertyAccessException is thrown instead of
                // animating the container.
                Animation animation = profileSetupStartNumberFragment.animation;
                if (animation != null) {
                    frameLayout.startAnimation(animation);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("animation");
                    throw null;
                }
            }
            case 1: {
                EventBaseFragment eventBaseFragment = this.fragment;
                // The value is the current start number text; it must be non-null, since its
                // length is read.
                String text = (String) it;
                // Shrink the start number text for every character beyond four
                float textSize = 80.0f;
                // For example, "123456" has two characters over four, so the size becomes 80 - 10
                // * 2 = 60; four or fewer characters keep 80.
                if (text.length() > 4) {
                    textSize -= 10 * (text.length() - 4);
                }
                ((FragmentProfileSetupStartNumberBinding) eventBaseFragment.dataBinding).startNumberLayout.startNumberInput.setTextSize(textSize);
                View view = ((FragmentProfileSetupStartNumberBinding) eventBaseFragment.dataBinding).startNumberLayout.statusIcon;
                // Any edit hides the status icon (8 is View.GONE) and clears the connected flag,
                // so an earlier accepted number no longer counts once the text changes.
                view.setVisibility(8);
                ((ProfileStartNumberViewModel) eventBaseFragment.getViewModel()).setConnected(false);
                return;
            }
            case 2: {
                ProfileSetupStartNumberFragment profileSetupStartNumberFragment = this.fragment;
                ProfileStartNumberViewModel.StartNumberState startNumberState = (ProfileStartNumberViewModel.StartNumberState) it;
                if (startNumberState instanceof ProfileStartNumberViewModel.StartNumberState.Initial) {
                    TextView textView = ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).title;
                    Object[] formatArgs = new Object[2];
                    // The step number comes from the shared profile setup progress. A null
                    // progress is treated as 0.
                    Integer progress = (Integer) ((ProfileSetupViewModel) profileSetupStartNumberFragment.profileViewModel.getValue()).progressLive.d();
                    if (progress == null) {
                        progress = 0;
                    }
                    // Steps are shown starting at one: a progress of 2 gives a title of "3. "
                    // followed by the resource text, and a null progress gives "1. ".
                    formatArgs[0] = progress.intValue() + 1;
                    formatArgs[1] = profileSetupStartNumberFragment.D(R.string.profile_setup_start_number_title);
                    String formatted = String.format("%d. %s", Arrays.copyOf(formatArgs, 2));
                    textView.setText(formatted);
                    ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).startNumberLayout.description.setText(R.string.profile_setup_start_number_description);
                    View statusIcon = ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).startNumberLayout.statusIcon;
                    statusIcon.setVisibility(8);
                    ((ProfileStartNumberViewModel) profileSetupStartNumberFragment.getViewModel()).setConnected(false);
                } else if (startNumberState instanceof ProfileStartNumberViewModel.StartNumberState.Connected) {
                    ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).title.setText(R.string.profile_setup_start_number_connected_title);
                    TextView description = ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).startNumberLayout.description;
                    Object[] formatArgs = new Object[2];
                    Race race = ((ProfileStartNumberViewModel.StartNumberState.Connected) startNumberState).data.race;
                    String raceName;
                    // A missing race or race name leaves the name argument empty rather than
                    // failing, and a missing race also leaves the label argument empty.
                    if (race == null || (raceName = race.name) == null) {
                        raceName = "";
                    }
                    formatArgs[0] = raceName;
                    formatArgs[1] = race != null ? race.getLabel() : "";
                    description.setText(profileSetupStartNumberFragment.E(R.string.profile_setup_start_number_connected_description, formatArgs));
                    AppCompatImageView appCompatImageView = ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).startNumberLayout.statusIcon;
                    appCompatImageView.setImageResource(R.drawable.ic_check_circle);
                    Event event = EventHolder.selectedEvent;
                    Integer secondaryColor = null;
                    String colorString;
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so the event's secondary colour must be a valid colour string when
                    // present.
                    if (event != null && (colorString = event.secondaryColor) != null) {
                        secondaryColor = Color.parseColor(colorString);
                    }
                    int tint;
                    // Without an event colour, the tint falls back to the app accent colour. That
                    // needs EventHolder.context to be set, or an exception is thrown.
                    if (secondaryColor == null) {
                        Application context = EventHolder.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        tint = ContextCompat.getColor(context, R.color.colorAccent);
                    } else {
                        tint = secondaryColor;
                    }
                    ColorStateList valueOf = ColorStateList.valueOf(tint);
                    appCompatImageView.setImageTintList(valueOf);
                    // 0 is View.VISIBLE: the tinted check icon is shown and the number is marked
                    // connected.
                    appCompatImageView.setVisibility(0);
                    ((ProfileStartNumberViewModel) profileSetupStartNumberFragment.getViewModel()).setConnected(true);
                } else if (startNumberState instanceof ProfileStartNumberViewModel.StartNumberState.NotValidated) {
                    ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).title.setText(R.string.profile_setup_start_number_not_validated_title);
                    ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).startNumberLayout.description.setText(R.string.profile_setup_start_number_not_validated_description);
                    AppCompatImageView appCompatImageView = ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).startNumberLayout.statusIcon;
                    // An unvalidated number uses a question icon tinted with the event's primary
                    // colour, or the app primary colour as a fallback. It still sets connected to
                    // true.
                    appCompatImageView.setImageResource(R.drawable.ic_question_circle);
                    Event event = EventHolder.selectedEvent;
                    Integer primaryColor = null;
                    String colorString = event != null ? event.primaryColor : null;
                    if (colorString != null) {
                        primaryColor = Color.parseColor(colorString);
                    }
                    int tint;
                    if (primaryColor == null) {
                        Application context = EventHolder.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        tint = ContextCompat.getColor(context, R.color.colorPrimary);
                    } else {
                        tint = primaryColor;
                    }
                    ColorStateList valueOf = ColorStateList.valueOf(tint);
                    appCompatImageView.setImageTintList(valueOf);
                    appCompatImageView.setVisibility(0);
                    ((ProfileStartNumberViewModel) profileSetupStartNumberFragment.getViewModel()).setConnected(true);
                } else if (startNumberState instanceof ProfileStartNumberViewModel.StartNumberState.Error) {
                    int code = ((ProfileStartNumberViewModel.StartNumberState.Error) startNumberState).code;
                    // Only codes 409 and 422 change the texts, hide the icon and call
                    // onStartNumberRejected. Any other error code leaves the texts as they were
                    // and only clears the connected flag below.
                    if (code == 409) {
                        ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).title.setText(R.string.profile_setup_start_number_already_claimed_title);
                        ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).startNumberLayout.description.setText(R.string.profile_setup_start_number_already_claimed_description);
                        ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).startNumberLayout.statusIcon.setVisibility(8);
                        ((ProfileStartNumberViewModel) profileSetupStartNumberFragment.getViewModel()).onStartNumberRejected();
                    } else if (code == 422) {
                        ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).title.setText(R.string.profile_setup_start_number_invalid_title);
                        ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).startNumberLayout.description.setText(R.string.profile_start_number_description);
                        ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).startNumberLayout.statusIcon.setVisibility(8);
                        ((ProfileStartNumberViewModel) profileSetupStartNumberFragment.getViewModel()).onStartNumberRejected();
                    }
                    ((ProfileStartNumberViewModel) profileSetupStartNumberFragment.getViewModel()).setConnected(false);
                } else {
                    // An unlinked state resets the title and description but leaves the status
                    // icon as it was. A state matching none of these types changes nothing.
                    if (startNumberState instanceof ProfileStartNumberViewModel.StartNumberState.Unlinked) {
                        ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).title.setText(R.string.profile_start_number_unlinked_title);
                        ((FragmentProfileSetupStartNumberBinding) profileSetupStartNumberFragment.dataBinding).startNumberLayout.description.setText(R.string.profile_start_number_description);
                        ((ProfileStartNumberViewModel) profileSetupStartNumberFragment.getViewModel()).setConnected(false);
                    }
                }
                return;
            }
            case 3: {
                EventBaseFragment eventBaseFragment = this.fragment;
                // Unboxed below, so the value must be non-null.
                Boolean connected = (Boolean) it;
                View skipButton = ((FragmentProfileSetupStartNumberBinding) eventBaseFragment.dataBinding).skipButton;
                int visibility;
                // When connected, the skip button is hidden and the main button reads finish;
                // otherwise skip is visible and the button offers to connect.
                if (connected.booleanValue()) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
                skipButton.setVisibility(visibility);
                ((FragmentProfileSetupStartNumberBinding) eventBaseFragment.dataBinding).connectButton.setText(connected.booleanValue() ? R.string.general_finish : R.string.profile_setup_start_number_connect);
                return;
            }
            case 4: {
                // Focus leaves the input first, then the view model is told the input is done; the
                // emitted value is ignored.
                EventBaseFragment eventBaseFragment = this.fragment;
                ((FragmentProfileSetupStartNumberBinding) eventBaseFragment.dataBinding).startNumberLayout.startNumberInput.clearFocus();
                ((ProfileStartNumberViewModel) eventBaseFragment.getViewModel()).onInputDone();
                return;
            }
            case 5: {
                EventBaseFragment eventBaseFragment = this.fragment;
                // Sets the view model's proceedEvent to true; the emitted value itself is ignored.
                LiveDataExtensions.setTrue(((ProfileStartNumberViewModel) eventBaseFragment.getViewModel()).proceedEvent);
                return;
            }
            default: {
                // Any index other than 0 to 5 lands here, and the emitted value is ignored.
                ProfileSetupStartNumberFragment profileSetupStartNumberFragment = this.fragment;
                ProfileSetupViewModel profileSetupViewModel = (ProfileSetupViewModel) profileSetupStartNumberFragment.profileViewModel.getValue();
                Objects.requireNonNull(profileSetupViewModel);
                // A new SendProfileInfoContinuation bound to the profile setup view model is
                // passed to e9.e_2.t, together with the result of e.b_2.g for that same view
                // model.
                e9.e_2.t(e.b_2.g(profileSetupViewModel), null, null, new SendProfileInfoContinuation(profileSetupViewModel, null), 3, null);
                return;
            }
        }
    }
}
