package app.profile.mapping;

import android.content.SharedPreferences;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.event.EventHolder;
import app.main.MainViewModel;
import app.repository.DataSources;
import app.repository.ParticipantsRepository;
import auth.SportIdViewModel;
import auth.ValidatorsKt;
import event.SettingsItem;
import finish.FinishDetails;
import participant.ParticipantViewModel;
import preferences.PreferencesHolder;
import profile.ProfileViewModel;
import selfie.SelfieViewModel;
import settings.SettingsViewModel;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.SettingsButtonAction;
import nu.veldezo.event_core.data.model.SettingsSwitchAction;

// One mapping function per kind; owner is the object the function works for.
public final class SettingsItemsFunction implements o.a_2 {
    /**
     * Set only by the constructors: 1 profile, 2 selfie, 3 finish details, 4 participant, 5 main,
     * 6 settings, 7 SportId. No constructor here sets 0.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final Object a(Object input) {
        switch (this.kind) {
            case 0: {
                // The owner holds the string handed to s. The result is always null.
                String sql = (String) owner;
                ((e1.a_2) input).s(sql);
                return null;
            }
            case 1: {
                ProfileViewModel viewModel = (ProfileViewModel) owner;
                Profile profile = (Profile) input;
                Object result = null;
                // Gives null when there is no profile or the profile has no participant.
                if (profile != null) {
                    Participant participant = profile.participant;
                    if (participant != null) {
                        long participantId = participant.id;
                        result = viewModel.participantsSource.getById(participantId);
                    }
                }
                return result;
            }
            case 2: {
                SelfieViewModel viewModel = (SelfieViewModel) owner;
                Long id = (Long) input;
                ParticipantsRepository repository = viewModel.participantsRepository;
                return repository.getById(id);
            }
            case 3: {
                FinishDetails viewModel = (FinishDetails) owner;
                Long id = (Long) input;
                ParticipantsRepository repository = viewModel.participantsRepository;
                return repository.getById(id);
            }
            case 4: {
                ParticipantViewModel viewModel = (ParticipantViewModel) owner;
                Long id = (Long) input;
                DataSources dataSources = viewModel.dataSources;
                // Unboxing means a null id throws NullPointerException here, while kind 5 maps
                // null to -1.
                long participantId = id;
                return dataSources.participants.getById(participantId);
            }
            case 5: {
                MainViewModel viewModel = (MainViewModel) owner;
                Long id = (Long) input;
                // -1 is what a null id becomes in this lookup.
                return viewModel.participantsSource.getById(id != null ? id.longValue() : -1L);
            }
            case 6: {
                Profile profile = (Profile) input;
                Integer informationIcon = R.drawable.ic_information;
                Integer unitsIcon = R.drawable.ic_units;
                Integer profileIcon = R.drawable.ic_profile;
                List list;
                // A null profile counts as signed out: register and log-in buttons, with no
                // toggles.
                if (profile == null) {
                    list = e9.e_2.v(new SettingsItem[]{new SettingsItem.Button(profileIcon, SettingsButtonAction.REGISTER),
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
                    // The current event id wins. Otherwise the stored "selected_event_id" is used,
                    // where -1 means none. EventCheckFunction kind 5 follows the same rule, so
                    // keep both in sync.
                    Event event = EventHolder.currentEvent;
                    Long eventId;
                    if (event == null) {
                        eventId = null;
                    } else {
                        eventId = event.id;
                    }
                    long selectedEventId;
                    if (eventId == null) {
                        SharedPreferences preferences = PreferencesHolder.defaultPreferences;
                        if (preferences == null) {
                            // defaultPreferences must be set before this runs; otherwise this
                            // branch throws.
                            z8.a_2.p("defaultPreferences");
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
                    boolean hasSelectedEvent = selectedEventId != -1L;
                    List<SettingsItem> items = new ArrayList<>();
                    items.add(new SettingsItem.Button(profileIcon, SettingsButtonAction.EDIT_PROFILE));
                    items.add(new SettingsItem.Button(Integer.valueOf(R.drawable.ic_logout), SettingsButtonAction.LOG_OUT));
                    items.add(new SettingsItem.Header(R.string.settings_preferences));
                    items.add(new SettingsItem.Button(unitsIcon, SettingsButtonAction.UNITS));
                    // Event toggles appear only when some event is selected. A missing
                    // eventSettings shows each toggle as off.
                    if (hasSelectedEvent) {
                        EventSettings newsletterSettings = profile.eventSettings;
                        items.add(new SettingsItem.Toggle(Integer.valueOf(R.drawable.ic_newsletter),
                                newsletterSettings == null ? false : newsletterSettings.newsletter, SettingsSwitchAction.NEWSLETTER));
                        items.add(new SettingsItem.Header(R.string.settings_notifications));
                        EventSettings generalSettings = profile.eventSettings;
                        items.add(new SettingsItem.Toggle(Integer.valueOf(R.drawable.ic_bell_padded),
                                generalSettings == null ? false : generalSettings.generalUpdates, SettingsSwitchAction.GENERAL_UPDATES));
                        EventSettings trackingSettings = profile.eventSettings;
                        items.add(new SettingsItem.Toggle(Integer.valueOf(R.drawable.ic_bell_padded),
                                trackingSettings != null ? trackingSettings.liveTrackingUpdates : false, SettingsSwitchAction.LIVE_TRACKING_UPDATES));
                    }
                    items.add(new SettingsItem.Header(R.string.settings_privacy));
                    items.add(new SettingsItem.Toggle(Integer.valueOf(R.drawable.ic_private_eye), profile.privateAccount,
                            SettingsSwitchAction.PRIVATE_ACCOUNT));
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
                if (date != null) {
                    long time = date.getTime();
                    Calendar limit = Calendar.getInstance();
                    limit.add(Calendar.YEAR, -13);
                    // The comparison is strict, so a date exactly 13 years back gives false. Text
                    // that cannot be parsed also gives false.
                    if (time > limit.getTime().getTime()) {
                        result = true;
                    }
                }
                return result;
            }
        }
    }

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

    public SettingsItemsFunction(ParticipantViewModel viewModel) {
        kind = 4;
        owner = viewModel;
    }

    public SettingsItemsFunction(SportIdViewModel viewModel) {
        kind = 7;
        owner = viewModel;
    }

    public SettingsItemsFunction(MainViewModel viewModel) {
        kind = 5;
        owner = viewModel;
    }
}
