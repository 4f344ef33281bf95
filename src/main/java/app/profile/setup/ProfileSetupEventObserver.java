/*
 * Observes LiveData for the profile image setup page, with five behaviours chosen by a mode fixed
 * at construction. It opens the photo dialog and moves setup on: progress advances when an event
 * is selected, otherwise the flow proceeds. It also fills the subtitle, photo button and continue
 * button from string resources. Rendering the subtitle re-registers the title, icon and hint
 * observers, so each subtitle emission rebinds the rest of the page's text.
 */
package app.profile.setup;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import app.databinding.FragmentProfileSetupImageBinding;
import app.event.EventHolder;

import java.util.Arrays;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;

import preferences.PreferencesHolder;

public final class ProfileSetupEventObserver implements Observer {
    public final int mode;
    public final ProfileSetupImageFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // Modes 0 and 1 expect a Boolean, and modes 2 to 4 expect an Integer string resource. The
        // value is cast before dispatch, so pairing a mode with the wrong LiveData throws
        // ClassCastException.
        switch (mode) {
            case 0:
                showPhotoDialog(fragment, (Boolean) obj);
                return;
            case 1:
                continueSetup(fragment, (Boolean) obj);
                return;
            case 2:
                showSubtitle(fragment, (Integer) obj);
                return;
            case 3:
                updatePhotoButton(fragment, (Integer) obj);
                return;
            default:
                updateContinueButton(fragment, (Integer) obj);
                return;
        }
    }

    /**
     * The emitted Boolean is ignored, so any emission, true or false, shows the dialog held by the
     * fragment.
     */
    private static void showPhotoDialog(ProfileSetupImageFragment profileSetupImageFragment, Boolean bool) {
        profileSetupImageFragment.photoDialog.show();
    }

    /**
     * The event id comes from the in-memory selected event first, then from the stored
     * "selected_event_id" preference, and is -1 when neither has one. For example, no selected
     * event and a stored 42 gives 42, so incrementProgress runs. Nothing stored gives -1, so
     * proceed runs. The Boolean is ignored.
     */
    private static void continueSetup(ProfileSetupImageFragment profileSetupImageFragment, Boolean bool) {
        Event event = EventHolder.selectedEvent;
        Long eventId = event == null ? null : event.getId();
        if (eventId == null) {
            SharedPreferences sharedPreferences = PreferencesHolder.defaultPreferences;
            long savedId = sharedPreferences.getLong("selected_event_id", -1L);
            // The -1 that getLong returns when the key is missing is turned into null here, and
            // then back into -1 below.
            Long storedId = savedId != -1 ? Long.valueOf(savedId) : null;
            eventId = Long.valueOf(storedId != null ? storedId.longValue() : -1L);
        }
        // -1 means no event is selected
        boolean hasEvent = false;
        if (eventId.longValue() != -1) {
            hasEvent = true;
        }
        if (hasEvent) {
            profileSetupImageFragment.getProfileViewModel().incrementProgress();
        } else {
            profileSetupImageFragment.getProfileViewModel().proceed();
        }
    }

    /**
     * A null resource clears the subtitle. Without an image URL, the text is numbered with the
     * page: page 2 and a resource reading "Add a photo" give "2. Add a photo". With an image URL,
     * the resource is formatted with the profile's name, or with an empty string when there is no
     * profile or name.
     */
    private static void showSubtitle(ProfileSetupImageFragment profileSetupImageFragment, Integer num) {
        ViewDataBinding dataBinding = profileSetupImageFragment.binding;
        TextView textView = ((FragmentProfileSetupImageBinding) dataBinding).subtitle;
        String string = "";
        if (num != null) {
            CharSequence imageUrl = (CharSequence) ((ProfileImageViewModel) profileSetupImageFragment.getViewModel()).getImageUrlLive().getValue();
            // An empty URL counts the same as no URL here.
            if (imageUrl == null || imageUrl.length() == 0) {
                string = String.format("%d. %s",
                        Arrays.copyOf(new Object[]{Integer.valueOf(profileSetupImageFragment.getPageNumber()),
                        profileSetupImageFragment.getString(num.intValue())}, 2));
            } else {
                int intValue = num.intValue();
                Object[] formatArgs = new Object[1];
                Profile profile = (Profile) profileSetupImageFragment.getEventViewModel().getProfile().getValue();
                if (profile != null) {
                    String name = profile.getName();
                    if (name != null) {
                        string = name;
                    }
                }
                formatArgs[0] = string;
                string = profileSetupImageFragment.getString(intValue, formatArgs);
            }
        }
        textView.setText(string);
        // The observers of the previous title are removed, so only those for this one run.
        ((ProfileImageViewModel) profileSetupImageFragment.getViewModel()).getSubtitleRes().removeObservers(profileSetupImageFragment.getViewLifecycleOwner());
        ((ProfileImageViewModel) profileSetupImageFragment.getViewModel()).getIconRes().removeObservers(profileSetupImageFragment.getViewLifecycleOwner());
        ((ProfileImageViewModel) profileSetupImageFragment.getViewModel()).getHintRes().removeObservers(profileSetupImageFragment.getViewLifecycleOwner());
        ((ProfileImageViewModel) profileSetupImageFragment.getViewModel()).getSubtitleRes().observe(profileSetupImageFragment.getViewLifecycleOwner(), new ProfileTextObserver(profileSetupImageFragment, num));
        ((ProfileImageViewModel) profileSetupImageFragment.getViewModel()).getIconRes().observe(profileSetupImageFragment.getViewLifecycleOwner(), new ProfileSetupEventObserver(profileSetupImageFragment, 3));
        ((ProfileImageViewModel) profileSetupImageFragment.getViewModel()).getHintRes().observe(profileSetupImageFragment.getViewLifecycleOwner(), new ProfileSetupEventObserver(profileSetupImageFragment, 4));
    }

    /**
     * The camera icon shows only while the image URL is null, and is cleared otherwise. Unlike the
     * subtitle, an empty URL counts as present here.
     */
    private static void updatePhotoButton(ProfileSetupImageFragment profileSetupImageFragment, Integer num) {
        ViewDataBinding dataBinding = profileSetupImageFragment.binding;
        EventButton eventButton = ((FragmentProfileSetupImageBinding) dataBinding).photoButton;
        eventButton.setText(num.intValue());
        ViewDataBinding iconBinding = profileSetupImageFragment.binding;
        EventButton photoButton = ((FragmentProfileSetupImageBinding) iconBinding).photoButton;
        photoButton.setIcon(((CharSequence) ((ProfileImageViewModel) profileSetupImageFragment.getViewModel()).getImageUrlLive().getValue()) == null ? Integer.valueOf(R.drawable.ic_camera) : null);
    }

    /**
     * The hint resource becomes the continue button's text.
     */
    private static void updateContinueButton(ProfileSetupImageFragment profileSetupImageFragment, Integer num) {
        ViewDataBinding dataBinding = profileSetupImageFragment.binding;
        EventButton eventButton = ((FragmentProfileSetupImageBinding) dataBinding).continueButton;
        eventButton.setText(num.intValue());
    }

    public ProfileSetupEventObserver(ProfileSetupImageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
