/*
 * Maps one input value to one result through androidx Function. Each constructor pairs a fixed
 * kind with an owner object, and apply casts owner according to that kind. Several kinds take a
 * participant id or a profile and return the owner's participant observation from
 * ParticipantsRepository. The settings kind builds the settings screen entries from the profile
 * and from whether an event is selected. The date kind reports whether a parsed date lies within
 * the last 13 years.
 */
package app.profile.mapping;

import android.content.SharedPreferences;

import androidx.arch.core.util.Function;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.event.EventHolder;
import app.main.MainViewModel;
import app.participantdetail.ParticipantDetailViewModel;
import app.profile.ProfileViewModel;
import app.repository.ParticipantsRepository;
import auth.SportIdViewModel;
import auth.ValidatorsKt;
import event.SettingsItem;
import finish.FinishDetails;
import preferences.PreferencesHolder;
import selfie.SelfieViewModel;
import settings.SettingsViewModel;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.SettingsButtonAction;
import nu.veldezo.event_core.data.model.SettingsSwitchAction;

// One mapping function per kind; owner is the object the function works for.
public final class SettingsItemsFunction implements Function {
    /**
     * Set only by the constructors and never changed; it decides both the branch in apply and the
     * type owner is cast to.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the branch that kind selects; each constructor sets
     * both fields together, so the two stay consistent.
     */
    public final Object owner;

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                // The owner is cast to String and passed to s on the input; the branch returns
                // null whatever s does.
                String sql = (String) owner;
                ((e1.a_2) input).s(sql);
                return null;
            }
            case 1: {
                ProfileViewModel viewModel = (ProfileViewModel) owner;
                Profile profile = (Profile) input;
                Object result = null;
                // With no profile, or a profile without a participant, the result is null instead
                // of an observation.
                if (profile != null) {
                    Participant participant = profile.getParticipant();
                    if (participant != null) {
                        long participantId = participant.getId();
                        result = viewModel.getParticipantsRepository().observeParticipant(participantId);
                    }
                }
                return result;
            }
            case 2: {
                SelfieViewModel viewModel = (SelfieViewModel) owner;
                Long id = (Long) input;
                ParticipantsRepository repository = viewModel.participantsRepository;
                return repository.observeParticipant(id);
            }
            case 3: {
                FinishDetails viewModel = (FinishDetails) owner;
                Long id = (Long) input;
                ParticipantsRepository repository = viewModel.participantsRepository;
                return repository.observeParticipant(id);
            }
            case 4: {
                ParticipantDetailViewModel viewModel = (ParticipantDetailViewModel) owner;
                Long id = (Long) input;
                ParticipantsRepository repository = viewModel.getParticipantsRepository();
                // Unboxing here throws NullPointerException when the id is null.
                long participantId = id;
                return repository.observeParticipant(participantId);
            }
            case 5: {
                MainViewModel viewModel = (MainViewModel) owner;
                Long id = (Long) input;
                // A null id is turned into -1 before the lookup, so this branch does not fail on
                // missing input.
                return viewModel.getParticipantsRepository().observeParticipant(id != null ? id.longValue() : -1L);
            }
            case 6: {
                Profile profile = (Profile) input;
                Integer informationIcon = R.drawable.ic_information;
                Integer unitsIcon = R.drawable.ic_units;
                Integer profileIcon = R.drawable.ic_profile;
                List list;
                // A null profile gives the fixed signed-out list of 10 entries, which offers
                // register and log in instead of the profile and log-out buttons.
                if (profile == null) {
                    list = CollectionsKt.listOf(new SettingsItem[]{new SettingsItem.Button(profileIcon, SettingsButtonAction.REGISTER),
                            new SettingsItem.Button(R.drawable.ic_login, SettingsButtonAction.LOG_IN),
                            new SettingsItem.Header(R.string.settings_preferences),
                            new SettingsItem.Button(unitsIcon, SettingsButtonAction.UNITS),
                            new SettingsItem.Header(R.string.settings_privacy),
                            new SettingsItem.Button(informationIcon, SettingsButtonAction.PRIVACY_POLICY),
                            new SettingsItem.Header(R.string.settings_about_this_app),
                            new SettingsItem.Button(null, SettingsButtonAction.FEEDBACK),
                            new SettingsItem.Button(null, SettingsButtonAction.TERMS_OF_USE),
                            new SettingsItem.Button(null, SettingsButtonAction.ABOUT)});
                } else {
                    // Works out the selected event as the avatar label does: the EventHolder id
                    // first, then the "selected_event_id" preference, with -1 for none. Reading
                    // the preference throws when defaultPreferences is unset.
                    Event event = EventHolder.selectedEvent;
                    Long eventId;
                    if (event == null) {
                        eventId = null;
                    } else {
                        eventId = event.getId();
                    }
                    long selectedEventId;
                    if (eventId == null) {
                        SharedPreferences preferences = PreferencesHolder.defaultPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                            throw null;
                        }
                        long storedId = preferences.getLong("selected_event_id", -1L);
                        Long stored;
                        if (storedId == -1L) {
                            stored = null;
                        } else {
                            stored = storedId;
                        }
                        if (stored == null) {
                            selectedEventId = -1L;
                        } else {
                            selectedEventId = stored;
                        }
                    } else {
                        selectedEventId = eventId;
                    }
                    // A signed-in profile gets 12 entries without a selected event and 16 with
                    // one; the extra four are the newsletter toggle, a notifications header and
                    // two update toggles.
                    boolean hasSelectedEvent = selectedEventId != -1L;
                    List<SettingsItem> items = new ArrayList<>();
                    items.add(new SettingsItem.Button(profileIcon, SettingsButtonAction.EDIT_PROFILE));
                    items.add(new SettingsItem.Button(Integer.valueOf(R.drawable.ic_logout), SettingsButtonAction.LOG_OUT));
                    items.add(new SettingsItem.Header(R.string.settings_preferences));
                    items.add(new SettingsItem.Button(unitsIcon, SettingsButtonAction.UNITS));
                    if (hasSelectedEvent) {
                        // When the profile has no event settings, each of the three event toggles
                        // starts off.
                        EventSettings newsletterSettings = profile.getEventSettings();
                        items.add(new SettingsItem.Toggle(Integer.valueOf(R.drawable.ic_newsletter),
                                newsletterSettings == null ? false : newsletterSettings.getNewsletter(), SettingsSwitchAction.NEWSLETTER));
                        items.add(new SettingsItem.Header(R.string.settings_notifications));
                        EventSettings generalSettings = profile.getEventSettings();
                        items.add(new SettingsItem.Toggle(Integer.valueOf(R.drawable.ic_bell_padded),
                                generalSettings == null ? false : generalSettings.getGeneralUpdates(), SettingsSwitchAction.GENERAL_UPDATES));
                        EventSettings trackingSettings = profile.getEventSettings();
                        items.add(new SettingsItem.Toggle(Integer.valueOf(R.drawable.ic_bell_padded),
                                trackingSettings != null ? trackingSettings.getLiveTrackingUpdates() : false, SettingsSwitchAction.LIVE_TRACKING_UPDATES));
                    }
                    items.add(new SettingsItem.Header(R.string.settings_privacy));
                    // Unlike the event toggles, the private account toggle does not depend on a
                    // selected event and is always shown.
                    items.add(new SettingsItem.Toggle(Integer.valueOf(R.drawable.ic_private_eye), profile.getPrivateAccount(),
                            SettingsSwitchAction.PRIVATE_ACCOUNT));
                    items.add(new SettingsItem.Button(null, SettingsButtonAction.PIN_CODE));
                    items.add(new SettingsItem.Button(informationIcon, SettingsButtonAction.PRIVACY_POLICY));
                    items.add(new SettingsItem.Header(R.string.settings_about_this_app));
                    items.add(new SettingsItem.Button(null, SettingsButtonAction.FEEDBACK));
                    items.add(new SettingsItem.Button(null, SettingsButtonAction.TERMS_OF_USE));
                    items.add(new SettingsItem.Button(null, SettingsButtonAction.ABOUT));
                    list = items;
                }
                return list;
            }
            default: {
                String text = (String) input;
                Date date = ValidatorsKt.parseDate(text);
                // True when the date lies less than 13 years back.
                boolean result = false;
                // Text that parseDate cannot read gives a null date and the result false.
                if (date != null) {
                    long time = date.getTime();
                    Calendar limit = Calendar.getInstance();
                    limit.add(Calendar.YEAR, -13);
                    // The limit is the current time minus 13 years in the default calendar, and
                    // the test is strict: a date 12 years back gives true, a date 20 years back
                    // gives false, and a date exactly at the limit gives false.
                    if (time > limit.getTime().getTime()) {
                        result = true;
                    }
                }
                return result;
            }
        }
    }

    /**
     * The settings screen owner maps to kind 6, the entry list builder.
     */
    public SettingsItemsFunction(SettingsViewModel viewModel) {
        kind = 6;
        owner = viewModel;
    }

    public SettingsItemsFunction(ProfileViewModel viewModel) {
        kind = 1;
        owner = viewModel;
    }

    public SettingsItemsFunction(SelfieViewModel viewModel) {
        kind = 2;
        owner = viewModel;
    }

    public SettingsItemsFunction(FinishDetails viewModel) {
        kind = 3;
        owner = viewModel;
    }

    public SettingsItemsFunction(ParticipantDetailViewModel viewModel) {
        kind = 4;
        owner = viewModel;
    }

    /**
     * Kind 7 falls to the default branch, the 13-year date check.
     */
    public SettingsItemsFunction(SportIdViewModel viewModel) {
        kind = 7;
        owner = viewModel;
    }

    public SettingsItemsFunction(MainViewModel viewModel) {
        kind = 5;
        owner = viewModel;
    }
}
