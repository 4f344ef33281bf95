/*
 * Routes Android UI and task callbacks to screens and view models through one class that
 * implements five listener interfaces. The constructor used fixes `kind` and `target`. Each
 * callback method switches on `kind`, casts `target` back to the type that constructor took, and
 * acts on it. Most refresh cases launch a coroutine in the screen's view-model scope, and some
 * call a refresh method directly. Because every switch ends in a default branch that assumes its
 * own target type, an instance should be registered only for the callback that matches its
 * constructor.
 */
package app.dispatch;

import app.databinding.FragmentScanQrBinding;

import android.content.SharedPreferences;
import android.location.Location;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blongho.country_data.Country;
import com.canhub.cropper.CropImageView;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.profile.ProfileViewModel;

import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.event_main.EventMainActivity;
import nu.veldezo.event_core.feature.events_list.EventsListActivity;
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment;
import nu.veldezo.event_core.feature.explore.ExploreFragment;
import nu.veldezo.event_core.feature.following.FollowingFragment;
import nu.veldezo.event_core.feature.notifications.NotificationsFragment;
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment;
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment;
import nu.veldezo.event_core.feature.qr.ScanQrFragment;
import nu.veldezo.event_core.feature.ranking.RankingListFragment;
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment;
import nu.veldezo.event_core.feature.selfie.SelfieFragment;
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment;
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;
import nu.veldezo.event_core.widget.ParticipantWidgetActivity;
import nu.veldezo.shared.data.model.Gender;

import app.eventlist.EventsListViewModel;

import app.ranking.RankingViewModel;

import callback.ResultCallback;

import explore.ExploreCoroutine;
import explore.ExploreViewModel;

import location.LocationUpdates;

import app.main.MainViewModel;
import app.main.UpdatePushTokenJob;
import app.eventlist.RetrieveEventsCoroutine;
import app.participants.FindParticipantsViewModel;
import app.participants.LoadRacesCoroutine;
import app.profile.RefreshDataGlobalCoroutine;
import savedevents.SavedEventsViewModel;
import savedevents.SavedEventsCoroutine;
import notifications.NotificationsViewModel;
import notifications.NotificationsCoroutine;
import following.FollowingViewModel;
import following.FollowingCoroutine;
import overview.EventsOverviewViewModel;
import app.timeline.TimelineViewModel;
import widget.participant.ParticipantWidgetViewModel;
import widget.participant.ParticipantFollowingFetcher;
import app.settings.editprofile.SettingsEditProfileViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import qr.QrCodeScanListener;
import preferences.PreferencesHolder;
import timber.log.Timber;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import androidx.activity.result.ActivityResultCallback;

/**
 * One listener object whose behaviour is chosen per instance: `kind` picks the switch branch and
 * `target` is the receiver that branch casts and uses.
 */
public final class CallbackDispatcher implements CallbackSource.Listener, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener,
        ActivityResultCallback, PopupMenu.OnMenuItemClickListener {
    // Selects which callback this instance serves; set by the constructor that was used.
    public final int kind;
    // The object the selected callback acts on.
    public final Object target;

    @Override
    public void onRefresh() {
        // Pull-to-refresh handling: kinds 2, 3, 4, 5, 7, 8, 9, 12, 13 and 17 have explicit cases,
        // and every other kind, in practice 18, goes to the participant-widget default branch.
        switch (kind) {
            // Events list: starts a fresh load of events in the activity's view model.
            case 2: {
                EventsListActivity host = (EventsListActivity) target;
                int noIndex = EventMainActivity.NO_INDEX;
                // Throws a NullPointerException naming the parameter if the host is null, before
                // any view model is touched.
                Intrinsics.checkNotNullParameter(host, "this$0");
                EventsListViewModel viewModel = (EventsListViewModel) host.getViewModel();
                // Fails fast with a NullPointerException if the screen has no view model yet,
                // rather than launching on a null scope.
                Objects.requireNonNull(viewModel);
                // Runs the coroutine in the view model's scope, so it is cancelled when the view
                // model is cleared. The returned Job is dropped, so a second swipe starts another
                // load alongside any still running.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetrieveEventsCoroutine(viewModel, null));
                break;
            }
            case 4: {
                EventBaseFragment host = (ExploreFragment) target;
                int noIndex = ExploreFragment.NO_INDEX;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ExploreViewModel viewModel = (ExploreViewModel) host.getViewModel();
                Objects.requireNonNull(viewModel);
                // Same pattern as the events list: a new explore load bound to the view model's
                // lifetime.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExploreCoroutine(viewModel, null));
                break;
            }
            case 8: {
                EventBaseFragment host = (FindParticipantsFragment) target;
                int noIndex = FindParticipantsFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                FindParticipantsViewModel viewModel = (FindParticipantsViewModel) host.getViewModel();
                Objects.requireNonNull(viewModel);
                // Refreshing the participant search reloads its races, not the participant
                // results.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRacesCoroutine(viewModel, null));
                break;
            }
            case 7: {
                EventBaseFragment host = (NotificationsFragment) target;
                int noIndex = EventMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(host, "this$0");
                NotificationsViewModel viewModel = (NotificationsViewModel) host.getViewModel();
                Objects.requireNonNull(viewModel);
                // Reloads notifications in the notification view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsCoroutine(viewModel, null));
                break;
            }
            case 17: {
                EventBaseFragment host = (TimelineFragment) target;
                int noIndex = TimelineFragment.NO_INDEX;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ((TimelineViewModel) host.getViewModel()).refreshData();
                break;
            }
            case 5: {
                EventBaseFragment host = (FollowingFragment) target;
                int noIndex = FindParticipantsFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                FollowingViewModel viewModel = (FollowingViewModel) host.getViewModel();
                Objects.requireNonNull(viewModel);
                // Reloads the followed list in the following view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowingCoroutine(viewModel, null));
                break;
            }
            case 9: {
                GlobalProfileFragment host = (GlobalProfileFragment) target;
                int noIndex = GlobalProfileFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // This fragment's getViewModel already returns the profile view model type, so no
                // cast is needed.
                ProfileViewModel viewModel = host.getViewModel();
                Objects.requireNonNull(viewModel);
                // Refreshes the global profile data in the profile view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDataGlobalCoroutine(viewModel, null));
                break;
            }
            case 3: {
                EventBaseFragment host = (MireRiaFragment) target;
                int noIndex = EventMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ((EventsOverviewViewModel) host.getViewModel()).refresh();
                break;
            }
            case 12: {
                EventBaseFragment host = (RankingListFragment) target;
                int noIndex = EventMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ((RankingViewModel) host.getViewModel()).refresh();
                break;
            }
            case 13: {
                EventBaseFragment host = (SavedEventsFragment) target;
                int noIndex = SavedEventsFragment.NO_INDEX;
                Intrinsics.checkNotNullParameter(host, "this$0");
                SavedEventsViewModel viewModel = (SavedEventsViewModel) host.getViewModel();
                Objects.requireNonNull(viewModel);
                // Reloads saved events in the saved-events view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavedEventsCoroutine(viewModel, null));
                break;
            }
            // Participant widget (kind 18): refreshes followed participants for the event stored
            // in shared preferences.
            default: {
                ParticipantWidgetActivity host = (ParticipantWidgetActivity) target;
                int noIndex = ParticipantWidgetActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(host, "this$0");
                SharedPreferences prefs = PreferencesHolder.defaultPreferences;
                // A null shared holder means the preferences were never initialised, and that is
                // reported as an uninitialised-property error.
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                    // The call above always throws, so this line only ends the branch for the
                    // compiler.
                    throw null;
                }
                // -1 is the sentinel for "no event selected", returned when the key is absent.
                long selectedEventId = prefs.getLong("selected_event_id", -1L);
                Number number;
                // Example: a stored id of 42 becomes 42 and triggers a fetch. A missing key gives
                // -1, then null, and the refresh starts nothing.
                if (selectedEventId == -1L) {
                    number = null;
                } else {
                    number = Long.valueOf(selectedEventId);
                }
                if (number != null) {
                    long longValue = number.longValue();

                    ParticipantWidgetViewModel viewModel = host.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // The fetch is keyed by the selected event id, so followed participants come
                    // from that event only.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ParticipantFollowingFetcher(viewModel, longValue, null));
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // Activity results: kind 10 receives a single camera-permission Boolean, and every other
        // kind, in practice the selfie screen (14), receives a map of results.
        switch (kind) {
            case 10: {
                ScanQrFragment host = (ScanQrFragment) target;
                Boolean granted = (Boolean) result;
                int noIndex = ScanQrFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Rejects a null result before the Boolean is unboxed in the test below.
                Intrinsics.checkNotNullExpressionValue(granted, "result");
                // With permission granted, scanning starts with a listener tied to the fragment.
                // When it is denied, the user is sent back up the navigation stack.
                if (granted) {
                    ViewDataBinding binding = host.binding;
                    // The binding exists only while the fragment's view does, so this result must
                    // arrive after the view is created.
                    Intrinsics.checkNotNull(binding);
                    ((FragmentScanQrBinding) binding).scannerView.scan(new QrCodeScanListener(host));
                } else {
                    host.getNavController().navigateUp();
                }
                break;
            }
            default: {
                SelfieFragment host = (SelfieFragment) target;
                Map map = (Map) result;
                int noIndex = SelfieFragment.NO_INDEX;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Rejects a null result map before it is inspected.
                Intrinsics.checkNotNullExpressionValue(map, "result");
                if (!map.isEmpty()) {
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    }
                }
                // Called whatever the map holds, including an empty map, so the fragment must
                // re-check its permissions itself.
                host.onPermissionsResult();
                break;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Task completion: kind 6 handles the push-token task, and the default, in practice kind
        // 19, handles a location task.
        switch (kind) {
            default: {
                ResultCallback host = (ResultCallback) target;
                LocationUpdates instance = LocationUpdates.INSTANCE;
                Intrinsics.checkNotNullParameter(host, "$onSuccess");
                Intrinsics.checkNotNullParameter(task, "task");
                // The task result is cast to a Location. A null location, for example when no fix
                // is available, means the success callback is never called.
                Location location = (Location) task.getResult();
                if (location != null) {
                    host.onResult(location);
                }
                break;
            }
            case 6: {
                MainViewModel host = (MainViewModel) target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // On failure the exception is logged and no token is sent.
                if (!task.isSuccessful()) {
                    Timber.e(task.getException(), "getInstanceId failed");
                } else {
                    String token = (String) task.getResult();
                    // A successful task can still carry a null token, and that case is ignored.
                    if (token != null) {
                        // Sends the new push token through a job running in the main view model's
                        // scope.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePushTokenJob(host, token, null));
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Popup menu clicks on edit-profile pickers: kind 15 picks a country, and the default, in
        // practice kind 16, picks a gender.
        switch (kind) {
            default: {
                SettingsEditProfileGenderFragment host = (SettingsEditProfileGenderFragment) target;
                int noIndex = EventMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(host, "this$0");
                SettingsEditProfileViewModel viewModel = host.getViewModel();
                // The menu item id is used as the position in the fragment's gender items, so the
                // menu must be built with ids equal to those positions. Example: id 2 selects the
                // third gender.
                Gender gender = host.getItems().get(menuItem.getItemId());
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(gender, "gender");
                // Stores the choice in the shared edit-profile view model rather than saving it
                // here.
                viewModel.getGender().setValue(gender);
                break;
            }
            case 15: {
                SettingsEditProfileCountryFragment host = (SettingsEditProfileCountryFragment) target;
                int noIndex = EventMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(host, "this$0");
                SettingsEditProfileViewModel viewModel = host.getViewModel();
                // The item id indexes the fragment's country list in the same way as the gender
                // picker.
                Object country = host.getCountries().get(menuItem.getItemId());
                // A null entry at that position fails here with a message naming the lookup.
                Intrinsics.checkNotNullExpressionValue(country, "countryList[menuItem.itemId]");
                Country selectedCountry = (Country) country;
                Objects.requireNonNull(viewModel);
                viewModel.getCountry().setValue(selectedCountry);
                break;
            }
        }
        // Always reports the click as consumed, whichever branch ran.
        return true;
    }

    /**
     * Each constructor pairs one target type with a fixed kind, and the callback methods cast
     * `target` back to that type.
     */
    public CallbackDispatcher(CropImageView cropImageView) {
        kind = 1;
        target = cropImageView;
    }

    public CallbackDispatcher(List list) {
        kind = 11;
        target = list;
    }

    public CallbackDispatcher(CallbackSource callbackSource) {
        kind = 0;
        target = callbackSource;
    }

    public CallbackDispatcher(EventsListActivity eventsListActivity) {
        kind = 2;
        target = eventsListActivity;
    }

    public CallbackDispatcher(ExploreFragment exploreFragment) {
        kind = 4;
        target = exploreFragment;
    }

    public CallbackDispatcher(FindParticipantsFragment findParticipantsFragment) {
        kind = 8;
        target = findParticipantsFragment;
    }

    public CallbackDispatcher(NotificationsFragment notificationsFragment) {
        kind = 7;
        target = notificationsFragment;
    }

    public CallbackDispatcher(TimelineFragment timelineFragment) {
        kind = 17;
        target = timelineFragment;
    }

    public CallbackDispatcher(FollowingFragment followingFragment) {
        kind = 5;
        target = followingFragment;
    }

    /**
     * Kind 6: the main view model receives the push-token task result in onComplete.
     */
    public CallbackDispatcher(MainViewModel mainViewModel) {
        kind = 6;
        target = mainViewModel;
    }

    public CallbackDispatcher(GlobalProfileFragment globalProfileFragment) {
        kind = 9;
        target = globalProfileFragment;
    }

    public CallbackDispatcher(MireRiaFragment mireRiaFragment) {
        kind = 3;
        target = mireRiaFragment;
    }

    public CallbackDispatcher(RankingListFragment rankingListFragment) {
        kind = 12;
        target = rankingListFragment;
    }

    public CallbackDispatcher(SavedEventsFragment savedEventsFragment) {
        kind = 13;
        target = savedEventsFragment;
    }

    /**
     * Kind 18 has no explicit case and is served by onRefresh's default branch.
     */
    public CallbackDispatcher(ParticipantWidgetActivity participantWidgetActivity) {
        kind = 18;
        target = participantWidgetActivity;
    }

    /**
     * Kind 14 is served by onActivityResult's default branch, which expects a map result.
     */
    public CallbackDispatcher(SelfieFragment selfieFragment) {
        kind = 14;
        target = selfieFragment;
    }

    /**
     * Kind 10 expects a Boolean permission result in onActivityResult.
     */
    public CallbackDispatcher(ScanQrFragment scanQrFragment) {
        kind = 10;
        target = scanQrFragment;
    }

    public CallbackDispatcher(SettingsEditProfileCountryFragment settingsEditProfileCountryFragment) {
        kind = 15;
        target = settingsEditProfileCountryFragment;
    }

    /**
     * Kind 16 is served by onMenuItemClick's default branch.
     */
    public CallbackDispatcher(SettingsEditProfileGenderFragment settingsEditProfileGenderFragment) {
        kind = 16;
        target = settingsEditProfileGenderFragment;
    }

    /**
     * Kind 19 is served by onComplete's default branch, which hands a non-null Location to this
     * callback.
     */
    public CallbackDispatcher(ResultCallback onSuccess) {
        kind = 19;
        target = onSuccess;
    }
}
