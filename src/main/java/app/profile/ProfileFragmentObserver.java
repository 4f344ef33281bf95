/*
 * Turns each value pushed to a profile fragment into navigation or a UI action, with the kind
 * given to the constructor choosing the branch. Kinds 0, 1, 6 to 9 and every unmatched value go to
 * one fixed destination through the fragment's NavController via navigateSafely. Kind 2 uses the
 * emitted Profile to swap the child fragment in fragmentContainer, and may record the selected
 * event id and open the newsletter sheet. Kinds 3 and 4 launch activities through the fragment's
 * result launchers, and kind 5 shows a logout confirmation dialog. Kinds 3 to 5 tint their UI with
 * the selected event's colour. Shared state comes from the static EventHolder and
 * PreferencesHolder.
 */
package app.profile;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.participantdetail.ActionProfileToProfileStartNumberBottomSheetFragment;
import auth.RegisterNavigator;
import app.listeners.DialogBuilder;
import app.event.EventHolder;
import ext.ExtensionsKt;
import app.ui.handlers.DialogClickHandler;
import app.navigation.CommonExtensionsKt;
import preferences.EventIdListEditor;
import preferences.PreferencesHolder;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment;
import nu.veldezo.event_core.feature.profile.ProfileFragment;
import nu.veldezo.sportid.login.LoginActivity;

// Observers of the profile screen; kind selects which one this instance is.
public final class ProfileFragmentObserver implements Observer<Object> {
    /**
     * Branch selector fixed at construction; values 0 to 9 each have a case, and every other
     * value, negative ones included, falls to the start-number sheet navigation.
     */
    public final int kind;
    /**
     * Every branch reads its nav controller, child fragment manager, result launchers or context
     * from this fragment.
     */
    public final ProfileFragment fragment;

    /**
     * Only kind 2 reads the emitted value; the other branches ignore it, so they act on every
     * emission, null included.
     */
    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                ProfileFragment profileFragment = fragment;
                int initialPosition = ProfileFragment.INITIAL_POSITION;
                // Kinds 0 and 1 differ only in the action id passed to navigateSafely.
                NavController navigation = profileFragment.getNavController();
                CommonExtensionsKt.navigateSafely(navigation, new ActionOnlyNavDirections(R.id.action_global_profileSetupFragment));
            } break;
            case 1: {
                ProfileFragment profileFragment = fragment;
                int initialPosition = ProfileFragment.INITIAL_POSITION;
                NavController navigation = profileFragment.getNavController();
                CommonExtensionsKt.navigateSafely(navigation, new ActionOnlyNavDirections(R.id.action_profile_to_settingsFragment));
            } break;
            case 2: {
                ProfileFragment profileFragment = fragment;
                // Unchecked cast: for kind 2 the observed source must emit a Profile or null, or a
                // ClassCastException is thrown here.
                Profile profile = (Profile) object;
                int initialPosition = ProfileFragment.INITIAL_POSITION;
                EventBaseFragment content;
                // A null profile gets the anonymous fragment without looking at the selected event
                // or the preferences.
                if (profile == null) {
                    content = new AnonymousProfileFragment();
                } else {
                    Event selectedEvent = EventHolder.selectedEvent;
                    // selectedId is null when no event is selected or the selected event has no
                    // id, and only then are the preferences read.
                    Long selectedId = selectedEvent == null ? null : selectedEvent.getId();
                    long eventId;
                    if (selectedId == null) {
                        // Fall back to the stored event id, -1 meaning none
                        SharedPreferences preferences = PreferencesHolder.defaultPreferences;
                        long storedId = preferences.getLong("selected_event_id", -1L);
                        selectedId = storedId == -1L ? null : storedId;
                        // Example: a stored 42 gives selectedId 42 and eventId 42; a missing key
                        // returns the -1 default, so selectedId becomes null and eventId is -1
                        // again.
                        eventId = selectedId == null ? -1L : selectedId;
                    } else {
                        eventId = selectedId;
                    }
                    // Any id other than -1, from the holder or the preferences, picks the event
                    // profile and otherwise the global one; a selected event whose id is -1 also
                    // lands on the global fragment.
                    content = eventId != -1L ? new EventProfileFragment() : new GlobalProfileFragment();
                }
                // The child fragment manager keeps the swap inside this fragment's container.
                // There is no addToBackStack call, so back does not return to the previous child,
                // and replace removes whatever that container held.
                FragmentManager childFragmentManager = profileFragment.getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.animator.nav_default_enter_anim, R.animator.nav_default_exit_anim, R.animator.nav_default_pop_enter_anim, R.animator.nav_default_pop_exit_anim);
                transaction.replace(R.id.fragmentContainer, content);
                // commit runs asynchronously and throws IllegalStateException if the fragment's
                // state has already been saved.
                transaction.commit();
                // Remember the event and open the newsletter sheet if it is not in the stored list yet
                if (EventHolder.hasSelectedEvent()) {
                    // A mutable copy, so the id can be appended and the whole list written back.
                    List<Long> eventIds = CollectionsKt.toMutableList(PreferencesHolder.getEventIds());
                    // The id is stored in the same step that opens the sheet, so for a given id
                    // the sheet can open only while that id is absent from the stored list.
                    if (!PreferencesHolder.getEventIds().contains(EventHolder.getSelectedEventId())) {
                        EventSettings eventSettings;
                        // The profile and its event settings must both be non-null and newsletter
                        // must be false; a profile with newsletter true leaves the list unchanged
                        // and opens no sheet.
                        if (profile != null && (eventSettings = profile.getEventSettings()) != null && !eventSettings.getNewsletter()) {
                            eventIds.add(EventHolder.getSelectedEventId());
                            SharedPreferences preferences = PreferencesHolder.defaultPreferences;
                            // the last argument marks the boolean as left at its default
                            ExtensionsKt.editPreferences(preferences, false, new EventIdListEditor(eventIds));
                            NavController navigation = profileFragment.getNavController();
                            CommonExtensionsKt.navigateSafely(navigation, new ActionOnlyNavDirections(R.id.action_profile_to_newsletterBottomSheetFragment));
                        }
                    }
                }
            } break;
            case 3: {
                ProfileFragment profileFragment = fragment;
                int initialPosition = ProfileFragment.INITIAL_POSITION;
                // The registration result comes back to the fragment through
                // profileResultLauncher.
                ActivityResultLauncher<Intent> activityResultLauncher = profileFragment.profileResultLauncher;
                RegisterNavigator source = RegisterNavigator.NONE;
                FragmentActivity context = profileFragment.requireActivity();
                // Kinds 3, 4 and 5 repeat the same colour choice: the selected event's
                // primaryColor parsed by Color.parseColor, or else the app's colorPrimary
                // resource.
                Event selectedEvent = EventHolder.selectedEvent;
                Integer n;
                String primaryColor;
                // A non-null primaryColor that parseColor cannot read, such as a malformed hex
                // value, throws IllegalArgumentException instead of falling back.
                if (selectedEvent != null && (primaryColor = selectedEvent.primaryColor) != null) {
                    n = Color.parseColor(primaryColor);
                } else {
                    n = null;
                }
                int color;
                if (n == null) {
                    Application application = EventHolder.context;
                    // The fallback resolves the colour from EventHolder.context, which must
                    // already be set.
                    color = ContextCompat.getColor(application, R.color.colorPrimary);
                } else {
                    color = n;
                }
                // RegisterNavigator builds the intent from the activity, the chosen colour, a true
                // flag and the two bounce animation resources.
                Intent componentActivity = RegisterNavigator.createIntent(context, color, true, new int[]{R.anim.activity_bounce_enter, R.anim.activity_bounce_exit});
                activityResultLauncher.launch(componentActivity, null);
            } break;
            case 4: {
                ProfileFragment profileFragment = fragment;
                int initialPosition = ProfileFragment.INITIAL_POSITION;
                // This branch uses eventResultLauncher, so its result reaches a different callback
                // from kind 3's.
                ActivityResultLauncher<Intent> activityResultLauncher = profileFragment.eventResultLauncher;
                FragmentActivity context = profileFragment.requireActivity();
                Event selectedEvent = EventHolder.selectedEvent;
                Integer n;
                String primaryColor;
                if (selectedEvent != null && (primaryColor = selectedEvent.primaryColor) != null) {
                    n = Color.parseColor(primaryColor);
                } else {
                    n = null;
                }
                int color;
                if (n == null) {
                    Application application = EventHolder.context;
                    color = ContextCompat.getColor(application, R.color.colorPrimary);
                } else {
                    color = n;
                }
                // Passed boxed, this Integer matches putExtra's Serializable overload rather than
                // the int one.
                Integer customPrimary = color;
                Intent componentActivity = new Intent(context, LoginActivity.class);
                componentActivity.putExtra("extra_custom_primary", customPrimary);
                // The same two animation resources as kind 3, sent as an int array extra.
                componentActivity.putExtra("extra_custom_transition", new int[]{R.anim.activity_bounce_enter, R.anim.activity_bounce_exit});
                activityResultLauncher.launch(componentActivity, null);
            } break;
            case 5: {
                ProfileFragment profileFragment = fragment;
                int initialPosition = ProfileFragment.INITIAL_POSITION;
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the value arrives.
                DialogBuilder dialogBuilder = new DialogBuilder(profileFragment.requireContext(), 0);
                Event selectedEvent = EventHolder.selectedEvent;
                Integer n;
                String primaryColor;
                if (selectedEvent != null && (primaryColor = selectedEvent.primaryColor) != null) {
                    n = Color.parseColor(primaryColor);
                } else {
                    n = null;
                }
                int color;
                if (n == null) {
                    Application application = EventHolder.context;
                    color = ContextCompat.getColor(application, R.color.colorPrimary);
                } else {
                    color = n;
                }
                // The logout icon is tinted with the event colour or the default primary colour.
                dialogBuilder.setIcon(R.drawable.ic_logout, color);
                dialogBuilder.setTitle(R.string.profile_logout_dialog_title);
                dialogBuilder.setMessage(R.string.profile_logout_dialog_message);
                // The yes answer is handled by a DialogClickHandler bound to this fragment; no
                // handler is passed for no.
                dialogBuilder.setPositiveButton(R.string.general_yes, new DialogClickHandler(profileFragment));
                dialogBuilder.setNegativeButton(R.string.general_no);
                dialogBuilder.show();
            } break;
            case 6: {
                ProfileFragment profileFragment = fragment;
                int initialPosition = ProfileFragment.INITIAL_POSITION;
                NavController navigation = profileFragment.getNavController();
                // Kinds 6 to 9 each open one fixed destination from the profile screen.
                CommonExtensionsKt.navigateSafely(navigation, new ActionOnlyNavDirections(R.id.action_profile_to_profileQrBottomSheetFragment));
            } break;
            case 7: {
                ProfileFragment profileFragment = fragment;
                int initialPosition = ProfileFragment.INITIAL_POSITION;
                NavController navigation = profileFragment.getNavController();
                CommonExtensionsKt.navigateSafely(navigation, new ActionOnlyNavDirections(R.id.action_profile_to_editProfile));
            } break;
            case 8: {
                ProfileFragment profileFragment = fragment;
                int initialPosition = ProfileFragment.INITIAL_POSITION;
                NavController navigation = profileFragment.getNavController();
                CommonExtensionsKt.navigateSafely(navigation, new ActionOnlyNavDirections(R.id.action_profile_to_favoritesFragment));
            } break;
            case 9: {
                ProfileFragment profileFragment = fragment;
                int initialPosition = ProfileFragment.INITIAL_POSITION;
                NavController navigation = profileFragment.getNavController();
                CommonExtensionsKt.navigateSafely(navigation, new ActionOnlyNavDirections(R.id.action_profile_to_findParticipantsFragment));
            } break;
            default: {
                ProfileFragment profileFragment = fragment;
                int initialPosition = ProfileFragment.INITIAL_POSITION;
                NavController navigation = profileFragment.getNavController();
                // The start-number sheet action is built with a null argument; every kind not
                // matched above ends here.
                CommonExtensionsKt.navigateSafely(navigation, new ActionProfileToProfileStartNumberBottomSheetFragment(null));
            }
        }
    }

    /**
     * Nothing runs until the observer is registered with a source, and kind is not range-checked.
     */
    public ProfileFragmentObserver(ProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
