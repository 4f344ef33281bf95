/*
 * Drives the start-number editing screen with one observer instance per source, and kind, fixed at
 * construction, picks the role: 0 navigates up, 1 shakes the input, 2 reacts to typed number text,
 * 3 renders the view model's StartNumberState, 4 launches a start-number coroutine, and any other
 * kind asks for confirmation before disconnecting. Icon tints come from the colors of
 * EventHolder.selectedEvent and fall back to app color resources loaded through
 * EventHolder.context. Kinds 2 and 3 cast the observed value, so each must be attached to data of
 * the matching type; the rest ignore it.
 */
package app.profile.startnumber;

import app.databinding.FragmentSettingsEditProfileStartNumberBinding;
import app.event.EventHolder;
import app.listeners.DialogBuilder;
import app.profile2.ProfileStartNumberViewModel;
import app.ui.handlers.DialogClickHandler;
import androidx.core.content.ContextCompat;
import checks.Checks;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import startnumber.StartNumberCoroutine;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment;

public final class StartNumberObserver implements Observer {
    /**
     * Selects the branch in onChanged; all values other than 0 to 4 open the disconnect dialog.
     */
    public final int kind;
    public final SettingsEditProfileStartNumberFragment fragment;

    public StartNumberObserver(final SettingsEditProfileStartNumberFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object object) {
        // Local to each call: it is shown as the Idle title and used as the race-time argument
        // when a Connected participant has no race, and it is replaced by the formatted time when
        // a race exists.
        String empty = "";
        switch (this.kind) {
            // Kind 0 ignores the value and leaves the screen through the nav controller on any
            // emission.
            case 0: {
                final EventBaseFragment baseFragment = this.fragment;
                final int startIndex = SettingsEditProfileStartNumberFragment.startIndex;
                baseFragment.getNavController().navigateUp();
                return;
            }
            case 1: {
                final SettingsEditProfileStartNumberFragment startNumberFragment = this.fragment;
                final int startIndex = SettingsEditProfileStartNumberFragment.startIndex;
                final FrameLayout container = ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).startNumberLayout.container;
                final Animation animation = startNumberFragment.shakeAnimation;
                // The fragment's shake animation must be set before this fires; if it is not,
                // Checks reports the missing property and, should that call return, throw null
                // raises NullPointerException, so startAnimation never runs with null.
                if (animation == null) {
                    Checks.throwUninitializedPropertyAccessException("animation");
                    throw null;
                }
                // Each emission shakes the whole container of the start-number layout, not just
                // the input field.
                container.startAnimation(animation);
                return;
            }
            case 2: {
                final EventBaseFragment baseFragment = this.fragment;
                // A null value would throw at length() below, so the source must emit non-null
                // text.
                final String it = (String) object;
                final int startIndex = SettingsEditProfileStartNumberFragment.startIndex;
                // Shrink the text for start numbers longer than four characters
                final int n = it.length() - 4;
                float textSize = 80.0f;
                if (n > 0) {
                    // The size drops ten sp per extra character with no lower bound: 6 characters
                    // give n = 2 and 80 - 20 = 60, 4 or fewer keep 80, and 12 characters reach 0.
                    textSize = (float)(80 - n * 10);
                }
                ((FragmentSettingsEditProfileStartNumberBinding) baseFragment.binding).startNumberLayout.startNumberInput.setTextSize(textSize);
                final AppCompatImageView statusIcon = ((FragmentSettingsEditProfileStartNumberBinding) baseFragment.binding).startNumberLayout.statusIcon;
                // Whenever a number arrives, the status icon is hidden and saving waits for the view model.
                statusIcon.setVisibility(8);
                ((ProfileStartNumberViewModel) baseFragment.getViewModel()).setSubmitEnabled(false);
                return;
            }
            case 3: {
                final SettingsEditProfileStartNumberFragment startNumberFragment = this.fragment;
                // A state that matches none of the checks below leaves the screen unchanged.
                final ProfileStartNumberViewModel.StartNumberState startNumberState = (ProfileStartNumberViewModel.StartNumberState) object;
                final int startIndex = SettingsEditProfileStartNumberFragment.startIndex;
                // Idle clears the title with the empty string, restores the default description
                // and hides the status icon.
                if (startNumberState instanceof ProfileStartNumberViewModel.StartNumberState.Idle) {
                    ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).title.setText((CharSequence)empty);
                    ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).startNumberLayout.description.setText(R.string.profile_start_number_description);
                    final AppCompatImageView statusIcon2 = ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).startNumberLayout.statusIcon;
                    statusIcon2.setVisibility(8);
                }
                else if (startNumberState instanceof ProfileStartNumberViewModel.StartNumberState.Connected) {
                    ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).title.setText(R.string.profile_setup_start_number_connected_title);
                    final TextView description = ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).startNumberLayout.description;
                    final int n2 = R.string.profile_setup_start_number_connected_description;
                    final Object[] args = new Object[2];
                    // The description is a two-argument format: args[0] is the race name and
                    // args[1] the formatted race time, each empty when the participant has no
                    // race; a race with a null name still supplies its time.
                    final ProfileStartNumberViewModel.StartNumberState.Connected connected = (ProfileStartNumberViewModel.StartNumberState.Connected)startNumberState;
                    final Race race = connected.participant.getRace();
                    String name;
                    if (race != null) {
                        name = race.getName();
                    }
                    else {
                        name = null;
                    }
                    String name2 = name;
                    if (name == null) {
                        name2 = "";
                    }
                    args[0] = name2;
                    if (race != null) {
                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached when this state arrives.
                        empty = race.formatRaceTime(startNumberFragment.requireContext(), true);
                    }
                    args[1] = empty;
                    // getString formats the resource with args in the order set above.
                    description.setText((CharSequence)startNumberFragment.getString(n2, args));
                    final AppCompatImageView statusIcon3 = ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).startNumberLayout.statusIcon;
                    statusIcon3.setImageResource(R.drawable.ic_check_circle);
                    // Connected tints the check icon with the selected event's secondary color;
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so the event must carry a valid color or none.
                    final Event selectedEvent = EventHolder.selectedEvent;
                    Integer secondaryColor;
                    if (selectedEvent != null) {
                        final String secondaryColor2 = selectedEvent.secondaryColor;
                        Integer value;
                        if (secondaryColor2 != null) {
                            value = Color.parseColor(secondaryColor2);
                        }
                        else {
                            value = null;
                        }
                        secondaryColor = value;
                    }
                    else {
                        secondaryColor = null;
                    }
                    int tint;
                    // With no selected event or no secondary color, the tint falls back to the
                    // colorAccent resource, which needs EventHolder.context to be set first;
                    // otherwise the same Checks and throw null path as the animation case ends the
                    // call.
                    if (secondaryColor == null) {
                        final Application appContext = EventHolder.context;
                        if (appContext == null) {
                            Checks.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        final int color = ContextCompat.getColor(appContext, R.color.colorAccent);
                        tint = color;
                    }
                    else {
                        tint = secondaryColor;
                    }
                    // A single-color ColorStateList tints the icon the same in every view state.
                    final ColorStateList valueOf = ColorStateList.valueOf(tint);
                    statusIcon3.setImageTintList(valueOf);
                    // The icon becomes visible only after its image and tint are set, so it
                    // appears with both already applied.
                    statusIcon3.setVisibility(0);
                }
                else if (startNumberState instanceof ProfileStartNumberViewModel.StartNumberState.NotValidated) {
                    ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).title.setText(R.string.profile_setup_start_number_not_validated_title);
                    ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).startNumberLayout.description.setText(R.string.profile_setup_start_number_not_validated_description);
                    final AppCompatImageView statusIcon4 = ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).startNumberLayout.statusIcon;
                    // NotValidated uses the question icon and the primary color, falling back to
                    // colorPrimary, with the same lookup order as the Connected branch.
                    statusIcon4.setImageResource(R.drawable.ic_question_circle);
                    final Event selectedEvent2 = EventHolder.selectedEvent;
                    Integer primaryColor;
                    if (selectedEvent2 != null) {
                        final String primaryColor2 = selectedEvent2.primaryColor;
                        Integer value2;
                        if (primaryColor2 != null) {
                            value2 = Color.parseColor(primaryColor2);
                        }
                        else {
                            value2 = null;
                        }
                        primaryColor = value2;
                    }
                    else {
                        primaryColor = null;
                    }
                    int tint2;
                    if (primaryColor == null) {
                        final Application appContext2 = EventHolder.context;
                        if (appContext2 == null) {
                            Checks.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        final int color2 = ContextCompat.getColor(appContext2, R.color.colorPrimary);
                        tint2 = color2;
                    }
                    else {
                        tint2 = primaryColor;
                    }
                    final ColorStateList valueOf2 = ColorStateList.valueOf(tint2);
                    statusIcon4.setImageTintList(valueOf2);
                    statusIcon4.setVisibility(0);
                }
                else if (startNumberState instanceof ProfileStartNumberViewModel.StartNumberState.Error) {
                    final ProfileStartNumberViewModel.StartNumberState.Error error = (ProfileStartNumberViewModel.StartNumberState.Error)startNumberState;
                    // Only two error codes change the screen. Each shows its own title, hides the
                    // icon and asks the view model to clear the number; 409 shows the
                    // already-claimed texts, and 422 shows the invalid title with the default
                    // description.
                    switch (error.code) {
                        case 409: {
                            ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).title.setText(R.string.profile_setup_start_number_already_claimed_title);
                            ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).startNumberLayout.description.setText(R.string.profile_setup_start_number_already_claimed_description);
                            final AppCompatImageView statusIcon5 = ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).startNumberLayout.statusIcon;
                            statusIcon5.setVisibility(8);
                            startNumberFragment.getViewModel().clearNumber();
                            return;
                        }
                        case 422: {
                            ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).title.setText(R.string.profile_setup_start_number_invalid_title);
                            ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).startNumberLayout.description.setText(R.string.profile_start_number_description);
                            final AppCompatImageView statusIcon6 = ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).startNumberLayout.statusIcon;
                            statusIcon6.setVisibility(8);
                            startNumberFragment.getViewModel().clearNumber();
                            return;
                        }
                        // Any other error code returns with the title, description and icon left
                        // as the previous state set them.
                        default: {
                            return;
                        }
                    }
                }
                else if (startNumberState instanceof ProfileStartNumberViewModel.StartNumberState.Unlinked) {
                    ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).title.setText(R.string.profile_start_number_unlinked_title);
                    ((FragmentSettingsEditProfileStartNumberBinding) startNumberFragment.binding).startNumberLayout.description.setText(R.string.profile_start_number_description);
                }
                // Unlinked sets only the title and description, so the status icon keeps whatever
                // image, tint and visibility an earlier state gave it.
                return;
            }
            case 4: {
                final EventBaseFragment baseFragment = this.fragment;
                final int startIndex = SettingsEditProfileStartNumberFragment.startIndex;
                // Starts StartNumberCoroutine in the view model's scope, so the work is tied to
                // the view model's lifetime rather than to this observer; the view model is cast
                // to ProfileStartNumberViewModel, so it must be one.
                BuildersKt.launch(ViewModelKt.getViewModelScope(baseFragment.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartNumberCoroutine((ProfileStartNumberViewModel) baseFragment.getViewModel(), null));
                return;
            }
            default: {
                // Any kind outside 0 to 4 lands here and opens a dialog asking whether to
                // disconnect the start number.
                final SettingsEditProfileStartNumberFragment startNumberFragment = this.fragment;
                final int startIndex = SettingsEditProfileStartNumberFragment.startIndex;
                // The dialog is built from the fragment's context, so requireContext throws if the
                // fragment is detached.
                final DialogBuilder showDialog = new DialogBuilder(startNumberFragment.requireContext(), 0);
                // The icon tint follows the NotValidated rule: the selected event's primary color
                // if present, otherwise colorPrimary from EventHolder.context.
                final Event selectedEvent3 = EventHolder.selectedEvent;
                Integer primaryColor3;
                if (selectedEvent3 != null) {
                    final String primaryColor4 = selectedEvent3.primaryColor;
                    Integer value3;
                    if (primaryColor4 != null) {
                        value3 = Color.parseColor(primaryColor4);
                    }
                    else {
                        value3 = null;
                    }
                    primaryColor3 = value3;
                }
                else {
                    primaryColor3 = null;
                }
                int tint3;
                if (primaryColor3 == null) {
                    final Application appContext3 = EventHolder.context;
                    if (appContext3 == null) {
                        Checks.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    final int color3 = ContextCompat.getColor(appContext3, R.color.colorPrimary);
                    tint3 = color3;
                }
                else {
                    tint3 = primaryColor3;
                }
                // setIcon receives the resolved color value, not a color resource id.
                showDialog.setIcon(R.drawable.ic_link_broken, tint3);
                showDialog.setTitle(R.string.profile_start_number_disconnect_dialog_title);
                showDialog.setMessage(R.string.profile_start_number_disconnect_dialog_message);
                // Only the positive button carries a handler, bound to this fragment; the negative
                // button gets no listener here.
                showDialog.setPositiveButton(R.string.general_yes, new DialogClickHandler(startNumberFragment));
                showDialog.setNegativeButton(R.string.general_no);
                // show runs after every setter, so the dialog opens fully configured.
                showDialog.show();
                return;
            }
        }
    }
}
