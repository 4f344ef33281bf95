/*
 * One Observer class serves five LiveData streams of the event main activity and picks its
 * behaviour from kind: 0 passes a Profile to the view model's analytics, 1 shows a NetworkError
 * message in a snackbar, 2 opens profile setup, 3 routes a push NotificationAction, and any other
 * kind navigates to a Participant's own destination. Each branch casts the emitted value to the
 * type its kind expects, so the kind given at construction must match the stream being observed.
 * Every navigation goes through navigateSafely on the activity's NavController.
 */
package app.eventmain;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.CommonExtensionsKt;
import app.navigation.ParticipantDirections;
import app.navigation.TrackingDirections;

import nu.veldezo.event_core.data.model.NotificationAction;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.event_main.EventMainActivity;
import nu.veldezo.shared.data.model.NetworkError;
import snackbar.SnackbarBuilder;

public final class EventMainObserver implements Observer {

    /**
     * Selects the branch in onChanged; 0 to 3 have their own cases and every other value takes the
     * participant branch.
     */
    public final int kind;
    public final EventMainActivity activity;

    public EventMainObserver(EventMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind)
        {
            case 0:
                EventMainActivity this$0$profile = this.activity;
                Profile profile = (Profile) obj;
                int indexOf$profile = EventMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(this$0$profile, "this$0");
                this$0$profile.getViewModel().setAnalyticsProfile(profile);
                break;
            case 1:
                EventMainActivity this$0$error = this.activity;
                NetworkError networkError = (NetworkError) obj;
                int indexOf$error = EventMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(this$0$error, "this$0");
                // getDisplayMessage gets the activity as its context; when it returns null no
                // snackbar is shown.
                String string = networkError.getDisplayMessage(this$0$error);
                if (string != null) {
                    SnackbarBuilder snackbar = this$0$error.getSnackbarBuilder();
                    snackbar.setMessage(string);
                    snackbar.show();
                }
                break;
            case 2:
                EventMainActivity this$0$profileStatus = this.activity;
                Boolean isRequired = (Boolean) obj;
                int indexOf$profileStatus = EventMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(this$0$profileStatus, "this$0");
                // The Boolean is cast but never read, so every emission, true or false, navigates
                // to the profile setup screen.
                NavController navController = this$0$profileStatus.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController, "navController");
                CommonExtensionsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.action_global_profileSetupFragment));
                break;
            case 3:
                EventMainActivity this$0$push = this.activity;
                NotificationAction notificationAction = (NotificationAction) obj;
                int indexOf$push = EventMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(this$0$push, "this$0");
                // Notification types are tested in order; an action that matches none of the four
                // checks is ignored without navigating.
                if (notificationAction instanceof NotificationAction.LiveTracking) {
                    NavController navController2 = this$0$push.getNavController();
                    Intrinsics.checkNotNullExpressionValue(navController2, "navController");
                    NotificationAction.LiveTracking sessionFinished = (NotificationAction.LiveTracking) notificationAction;
                    // The participant id and race id are passed to TrackingDirections in that
                    // order.
                    long longValue = sessionFinished.participantId;
                    long j = sessionFinished.raceId;
                    CommonExtensionsKt.navigateSafely(navController2, new TrackingDirections(longValue, j));

                } else if (notificationAction instanceof NotificationAction.ParticipantResult) {
                    // Participant results do not navigate here; the view model receives the id and
                    // handles the deep link.
                    this$0$push.getViewModel().handleParticipantDeepLink(((NotificationAction.ParticipantResult) notificationAction).participantId);

                } else if (notificationAction instanceof NotificationAction.OfficialResults) {
                    NavController navController5 = this$0$push.getNavController();
                    Intrinsics.checkNotNullExpressionValue(navController5, "navController");
                    CommonExtensionsKt.navigateSafely(navController5, new ActionOnlyNavDirections(R.id.action_global_ranking_list));

                } else if (notificationAction instanceof NotificationAction.Article) {
                    NavController navController6 = this$0$push.getNavController();
                    Intrinsics.checkNotNullExpressionValue(navController6, "navController");
                    // The article id is handed to ParticipantDirections as its only argument.
                    long j2 = ((NotificationAction.Article) notificationAction).articleId;
                    CommonExtensionsKt.navigateSafely(navController6, new ParticipantDirections(j2));
                }
                break;
            default:
                EventMainActivity this$0 = this.activity;
                Participant participant = (Participant) obj;
                int indexOf = EventMainActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                NavController navController7 = this$0.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController7, "navController");
                // The participant supplies its own NavDirections, so the target depends on
                // getDestination.
                CommonExtensionsKt.navigateSafely(navController7, participant.getDestination());
                break;
        }

    }

}
