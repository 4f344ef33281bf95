/*
 * Drives the start number bottom sheet, with one Observer class branching on kind for each
 * LiveData stream it is attached to: 0 shakes the input container, 1 resizes the typed number and
 * resets the icon, disconnect button and submit button, 2 renders the claim state, 3 sets the
 * submit button text, 4 clears input focus, 5 closes the sheet, and any other kind asks for
 * confirmation before disconnecting. Each branch reaches views through the fragment's binding and
 * casts the value to the type its kind expects, so the binding must exist when values arrive and
 * each kind must observe a stream of the matching type. Event colours come from
 * EventHolder.selectedEvent, with app resource colours from EventHolder.context as fallback.
 */
package app.profile2;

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

import java.util.Objects;

import app.databinding.FragmentProfileStartNumberBottomSheetBinding;
import app.listeners.DialogBuilder;
import app.main.MainViewModel;
import app.event.EventHolder;
import app.ui.handlers.DialogClickHandler;
import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment;

public final class ProfileStartNumberObserver implements Observer<Object> {

    /**
     * Picks the branch in onChanged; 0 to 5 are named cases and every other value opens the
     * disconnect dialog.
     */
    public final int kind;

    public final ProfileStartNumberBottomSheetFragment fragment;

    public ProfileStartNumberObserver(ProfileStartNumberBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind)
        {
            case 0:
                ProfileStartNumberBottomSheetFragment this$0$shake = this.fragment;
                // The Boolean is only cast, never read, so any emission, true or false, starts the
                // shake.
                Boolean bool = (Boolean) o;
                int indexOf = ProfileStartNumberBottomSheetFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0$shake, "this$0");
                FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding =
                        (FragmentProfileStartNumberBottomSheetBinding) this$0$shake.binding;
                //noinspection ConstantConditions
                FrameLayout container = profileStartNumberBinding.startNumberLayout.container;
                Animation shakeAnimation = this$0$shake.shakeAnimation;
                // shakeAnimation must be assigned before this stream emits; otherwise the branch
                // throws instead of animating.
                if (shakeAnimation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("animation");
                    throw null;
                }
                container.startAnimation(shakeAnimation);
                break;
            case 1:
                EventBaseBottomSheetFragment this$0$textSize = this.fragment;
                // Receives the current input text; every change resizes it and resets the icon,
                // the disconnect button and the submit button.
                String num = (String) o;
                int indexOf$textSize = ProfileStartNumberBottomSheetFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0$textSize, "this$0");
                //Changes textSize based on length, otherwise the left and right arrows do not fit exactly
                int length = num.length() - 4;
                // The value is in scaled pixels, the unit setTextSize(float) takes.
                float f = 80.0f;
                if (length > 0) {
                    // Each character beyond four removes 10, e.g. a 6 character number gives 80 -
                    // 10 * 2 = 60, while four or fewer characters stay at 80.
                    f -= 10 * length;
                }
                FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding11 = (FragmentProfileStartNumberBottomSheetBinding) this$0$textSize.binding;
                //noinspection ConstantConditions
                profileStartNumberBinding11.startNumberLayout.startNumberInput.setTextSize(f);

                FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding22 = (FragmentProfileStartNumberBottomSheetBinding) this$0$textSize.binding;
                //noinspection ConstantConditions
                View statusIcon = profileStartNumberBinding22.startNumberLayout.statusIcon;
                Intrinsics.checkNotNullExpressionValue(statusIcon, "dataBinding.startNumberLayout.statusIcon");
                // Typing hides the status icon, clearing any earlier check or question mark until
                // a new state arrives.
                statusIcon.setVisibility(8);

                FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding32 = (FragmentProfileStartNumberBottomSheetBinding) this$0$textSize.binding;
                //noinspection ConstantConditions
                View disconnectButton = profileStartNumberBinding32.disconnectButton;
                Intrinsics.checkNotNullExpressionValue(disconnectButton, "dataBinding.disconnectButton");
                // The profile, its event settings or the start number being null all count as
                // having no stored start number.
                Profile value = this$0$textSize.getEventViewModel().getProfile().getValue();
                String str6 = null;
                if (value != null) {
                    EventSettings eventSettings = value.getEventSettings();
                    if (eventSettings != null) {
                        str6 = eventSettings.getStartNumber();
                    }
                }
                // Resolves to VISIBLE (0) when a start number is stored and GONE (8) when it is
                // null; submit is then disabled until the claim state stream enables it again.
                disconnectButton.setVisibility((str6 == null ? 0 : 1) != 0 ? 0 : 8);

                ((ProfileStartNumberViewModel) this$0$textSize.getViewModel()).setSubmitEnabled(false);
                break;
            case 2:
                ProfileStartNumberBottomSheetFragment this$0 = this.fragment;
                ProfileStartNumberViewModel.StartNumberState it = (ProfileStartNumberViewModel.StartNumberState) o;
                int indexOf2 = ProfileStartNumberBottomSheetFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // States are matched in order; a state of any other type leaves the sheet
                // unchanged.
                if (it instanceof ProfileStartNumberViewModel.StartNumberState.Idle) {
                    FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding4 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                    // Idle clears the title, restores the default description and hides the icon,
                    // leaving the submit button's enabled state as it was.
                    profileStartNumberBinding4.title.setText("");

                    FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding5 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                    profileStartNumberBinding5.startNumberLayout.description.setText(R.string.profile_start_number_description);

                    FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding6 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                    View appCompatImageView2 = profileStartNumberBinding6.startNumberLayout.statusIcon;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "dataBinding.startNumberLayout.statusIcon");
                    appCompatImageView2.setVisibility(8);

                } else if (it instanceof ProfileStartNumberViewModel.StartNumberState.NotValidated) {
                    FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding7 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                    // Not validated shows a question icon tinted with the event's primary colour,
                    // along with its own title and description.
                    profileStartNumberBinding7.title.setText(R.string.profile_setup_start_number_not_validated_title);
                    FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding8 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                    profileStartNumberBinding8.startNumberLayout.description.setText(R.string.profile_setup_start_number_not_validated_description);
                    FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding9 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                    AppCompatImageView appCompatImageView3 = profileStartNumberBinding9.startNumberLayout.statusIcon;
                    appCompatImageView3.setImageResource(R.drawable.ic_question_circle);
                    Event selectedEvent = EventHolder.selectedEvent;
                    Integer primaryColor;
                    String primaryColorString;
                    // Color.parseColor throws IllegalArgumentException on a colour string it
                    // cannot parse.
                    if (selectedEvent != null && (primaryColorString = selectedEvent.primaryColor) != null) {
                        primaryColor = Color.parseColor(primaryColorString);
                    } else {
                        primaryColor = null;
                    }
                    int color;
                    if (primaryColor == null) {
                        Application application = EventHolder.context;
                        // The fallback needs EventHolder.context to be set first.
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // colorPrimary from app resources is used when no event is selected or the
                        // event has no primary colour.
                        color = ContextCompat.getColor(application, R.color.colorPrimary);
                    } else {
                        color = primaryColor;
                    }
                    ColorStateList valueOf2 = ColorStateList.valueOf(color);
                    Intrinsics.checkNotNullExpressionValue(valueOf2, "valueOf(primaryColor)");
                    appCompatImageView3.setImageTintList(valueOf2);
                    appCompatImageView3.setVisibility(0);
                    // A number that is not validated can still be submitted.
                    this$0.getViewModel().setSubmitEnabled(true);
                } else if (it instanceof ProfileStartNumberViewModel.StartNumberState.Connected) {
                    FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding10 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                    profileStartNumberBinding10.title.setText(R.string.profile_setup_start_number_connected_title);
                    FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding12 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                    TextView textView = profileStartNumberBinding12.startNumberLayout.description;
                    ProfileStartNumberViewModel.StartNumberState.Connected connected = (ProfileStartNumberViewModel.StartNumberState.Connected) it;
                    // Race name and formatted race time fill the two placeholders of the
                    // description; a missing race gives empty text for both, and a race without a
                    // name gives an empty name.
                    Race race = connected.participant.getRace();
                    Object[] objArr = new Object[2];
                    String str3;
                    if (race == null || (str3 = race.getName()) == null) {
                        str3 = "";
                    }
                    objArr[0] = str3;
                    objArr[1] = race != null ? race.formatRaceTime(this$0.requireContext(), true) : "";
                    textView.setText(this$0.getString(R.string.profile_setup_start_number_connected_description, objArr));
                    FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding13 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                    AppCompatImageView appCompatImageView4 = profileStartNumberBinding13.startNumberLayout.statusIcon;
                    appCompatImageView4.setImageResource(R.drawable.ic_check_circle);
                    Event selectedEvent2 = EventHolder.selectedEvent;
                    Integer secondaryColor;
                    String secondaryColorString;
                    // Connected uses the secondary colour with colorAccent as fallback, where the
                    // not validated state uses the primary colour and colorPrimary.
                    if (selectedEvent2 != null && (secondaryColorString = selectedEvent2.secondaryColor) != null) {
                        secondaryColor = Color.parseColor(secondaryColorString);
                    } else {
                        secondaryColor = null;
                    }
                    int color2;
                    if (secondaryColor == null) {
                        Application application2 = EventHolder.context;
                        if (application2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        color2 = ContextCompat.getColor(application2, R.color.colorAccent);
                    } else {
                        color2 = secondaryColor;
                    }
                    ColorStateList valueOf3 = ColorStateList.valueOf(color2);
                    Intrinsics.checkNotNullExpressionValue(valueOf3, "valueOf(secondaryColor)");
                    appCompatImageView4.setImageTintList(valueOf3);
                    appCompatImageView4.setVisibility(0);

                    // Besides enabling submit, the connected participant is set on the shared
                    // event view model's participant LiveData, so its observers receive it.
                    this$0.getViewModel().setSubmitEnabled(true);
                    MainViewModel eventViewModel = this$0.getEventViewModel();
                    Participant participant = connected.participant;
                    Objects.requireNonNull(eventViewModel);

                    Intrinsics.checkNotNullParameter(participant, "participant");
                    eventViewModel.getMutableParticipant().setValue(participant);

                } else if (it instanceof ProfileStartNumberViewModel.StartNumberState.Error) {
                    // The texts mark 409 as an already claimed number and 422 as an invalid one;
                    // any other code only disables submit and leaves the views as they were.
                    int i = ((ProfileStartNumberViewModel.StartNumberState.Error) it).code;
                    if (i == 409) {
                        FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding14 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                        profileStartNumberBinding14.title.setText(R.string.profile_setup_start_number_already_claimed_title);

                        FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding15 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                        profileStartNumberBinding15.startNumberLayout.description.setText(R.string.profile_setup_start_number_already_claimed_description);

                        FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding16 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                        // The icon is hidden for an already claimed number, so no earlier check or
                        // question mark stays on screen.
                        View appCompatImageView5 = profileStartNumberBinding16.startNumberLayout.statusIcon;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView5, "dataBinding.startNumberLayout.statusIcon");
                        appCompatImageView5.setVisibility(8);
                        // Reports the failure to the view model; submit is disabled after the if
                        // chain whatever the code was.
                        this$0.getViewModel().onSubmitError();
                    } else if (i == 422) {
                        FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding17 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                        profileStartNumberBinding17.title.setText(R.string.profile_setup_start_number_invalid_title);

                        FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding18 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                        profileStartNumberBinding18.startNumberLayout.description.setText(R.string.profile_start_number_description);

                        FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding19 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                        View appCompatImageView6 = profileStartNumberBinding19.startNumberLayout.statusIcon;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView6, "dataBinding.startNumberLayout.statusIcon");
                        appCompatImageView6.setVisibility(8);
                        this$0.getViewModel().onSubmitError();
                    }
                    // Runs for every error code, including codes that neither branch handles.
                    this$0.getViewModel().setSubmitEnabled(false);
                } else if (it instanceof ProfileStartNumberViewModel.StartNumberState.Unlinked) {
                    // Unlinked resets the title and description and disables submit, but leaves
                    // the status icon as it was.
                    FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding20 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                    profileStartNumberBinding20.title.setText(R.string.profile_start_number_unlinked_title);

                    FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding21 = (FragmentProfileStartNumberBottomSheetBinding) this$0.binding;
                    profileStartNumberBinding21.startNumberLayout.description.setText(R.string.profile_start_number_description);
                    this$0.getViewModel().setSubmitEnabled(false);
                }
                break;
            case 3:
                EventBaseBottomSheetFragment this$0$summary = this.fragment;
                Boolean bool2 = (Boolean) o;
                int indexOf$summary = ProfileStartNumberBottomSheetFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0$summary, "this$0");
                FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding23 = (FragmentProfileStartNumberBottomSheetBinding) this$0$summary.binding;
                EventButton eventButton = profileStartNumberBinding23.submitButton;
                // true shows the finish label and false shows the connect label.
                int summary = bool2.booleanValue() ? R.string.general_finish : R.string.profile_setup_start_number_connect;
                eventButton.setText(summary);
                break;
            case 4:
                EventBaseBottomSheetFragment this$0$special = this.fragment;
                Boolean bool3 = (Boolean) o;
                int indexOf$special = ProfileStartNumberBottomSheetFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0$special, "this$0");
                FragmentProfileStartNumberBottomSheetBinding profileStartNumberBinding24 = (FragmentProfileStartNumberBottomSheetBinding) this$0$special.binding;
                // The input drops focus first, and the view model is then told through resetFocus.
                profileStartNumberBinding24.startNumberLayout.startNumberInput.clearFocus();
                ((ProfileStartNumberViewModel) this$0$special.getViewModel()).resetFocus();
                break;
            case 5:
                EventBaseBottomSheetFragment this$0$hide = this.fragment;
                Boolean h = (Boolean) o;
                int indexOf$hide = ProfileStartNumberBottomSheetFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0$hide, "this$0");
                // Any emission closes the sheet by popping the back stack; the Boolean is not
                // read.
                this$0$hide.getNavController().popBackStack();
                break;

            default:
                final ProfileStartNumberBottomSheetFragment this$0$deleteClick = this.fragment;
                Boolean bool4 = (Boolean) o;
                final int j = ProfileStartNumberBottomSheetFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0$deleteClick, "this$0");
                // The dialog icon follows the same primary colour and colorPrimary fallback as the
                // not validated state.
                final DialogBuilder dialog = new DialogBuilder(this$0$deleteClick.requireContext(), 0);
                Event dialogEvent = EventHolder.selectedEvent;
                Integer dialogPrimaryColor;
                String dialogPrimaryColorString;
                if (dialogEvent != null && (dialogPrimaryColorString = dialogEvent.primaryColor) != null) {
                    dialogPrimaryColor = Color.parseColor(dialogPrimaryColorString);
                } else {
                    dialogPrimaryColor = null;
                }
                int dialogColor;
                if (dialogPrimaryColor == null) {
                    Application application3 = EventHolder.context;
                    if (application3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    dialogColor = ContextCompat.getColor(application3, R.color.colorPrimary);
                } else {
                    dialogColor = dialogPrimaryColor;
                }
                dialog.setIcon(R.drawable.ic_link_broken, dialogColor);
                dialog.setTitle(R.string.profile_start_number_disconnect_dialog_title);
                dialog.setMessage(R.string.profile_start_number_disconnect_dialog_message);
                // Only the positive button gets a handler, which receives the fragment; the
                // negative button has none.
                dialog.setPositiveButton(R.string.general_yes, new DialogClickHandler(this$0$deleteClick));
                dialog.setNegativeButton(R.string.general_no);
                dialog.show();
                break;
        }
    }

}
