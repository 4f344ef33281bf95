/*
 * Serves as one dialog click listener for several screens: each constructor stores its screen
 * object in target and fixes a kind code, and onClick switches on that code, casts target back to
 * the matching type and runs that screen's action. The actions reset the event filter, dismiss a
 * Dismissable, navigate to the profile destination, clear ranking filters, post a selfie_removed
 * fragment result, or launch a coroutine in a view model's viewModelScope. The clicked button and
 * dialog arguments are ignored, so the same action runs for whichever button this listener is
 * attached to.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import callbacks.Dismissable;

import kotlin.jvm.internal.Intrinsics;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import event.EventFilter;

import java.util.Objects;

import kotlin.collections.MapsKt;

import app.navigation.CommonExtensionsKt;

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.profile.ProfileFragment;
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment;
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment;
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment;
import nu.veldezo.event_core.feature.settings.SettingsFragment;
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment;

import app.profile.LogoutCoroutine;
import app.profile.ProfileViewModel;

import ranking.RankingFilterViewModel;

import selfie.SelfieActionCoroutine;
import selfie2.SelfieActionViewModel;

import settings.SettingsCoroutine;
import settings.SettingsViewModel;

import app.profile2.ProfileStartNumberViewModel;
import startnumber.StartNumberCoroutine;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;


public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; the constructors assign 0 to 8, and any value outside 0 to 7
     * falls to the default branch, which expects a SettingsEditProfileStartNumberFragment.
     */
    public final int kind;
    /**
     * Held as Object and cast in onClick, so it must be of the type the constructor that set kind
     * accepted, otherwise the cast throws ClassCastException.
     */
    public final Object target;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                EventFilterBottomSheetFragment eventFilterBottomSheetFragment = (EventFilterBottomSheetFragment) target;
                Intrinsics.checkNotNullParameter(eventFilterBottomSheetFragment, "this$0");
                // The adapter's selected keys are cleared and the view model's filter gets a fresh
                // EventFilter, which notifies its active observers; if the adapter is still null,
                // the Kotlin intrinsic throws UninitializedPropertyAccessException, so the
                // following throw null is never reached.
                EventFilterAdapter eventFilterAdapter = eventFilterBottomSheetFragment.adapter;
                if (eventFilterAdapter != null) {
                    eventFilterAdapter.activeKeys.clear();
                    ((EventFilterViewModel) eventFilterBottomSheetFragment.getViewModel()).filter.setValue(new EventFilter());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 1:
                Dismissable dismissable = (Dismissable) target;
                // Kind 1 is the only branch that tolerates a null target: the click then does
                // nothing.
                if (dismissable != null) {
                    dismissable.dismiss();
                    return;
                }
                return;
            case 2:
                ParticipantDetailBottomSheetFragment participantDetailBottomSheetFragment = (ParticipantDetailBottomSheetFragment) target;
                Intrinsics.checkNotNullParameter(participantDetailBottomSheetFragment, "this$0");
                // navigateSafely receives an action-only direction with no arguments; a null
                // NavController fails the intrinsic check with NullPointerException before any
                // navigation.
                NavController navController = participantDetailBottomSheetFragment.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController, "navController");
                CommonExtensionsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.action_participantDetailBottomSheetFragment_to_profile));
                return;
            case 3:
                ProfileFragment profileFragment = (ProfileFragment) target;
                int i4 = ProfileFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // requireNonNull throws NullPointerException for a missing view model before
                // launch; the coroutine is scheduled at once under CoroutineStart.DEFAULT in
                // viewModelScope, so clearing the view model cancels it.
                ProfileViewModel profileViewModel = (ProfileViewModel) profileFragment.getViewModel();
                Objects.requireNonNull(profileViewModel);
                BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutCoroutine(profileViewModel, null));
                return;
            case 4:
                ProfileStartNumberBottomSheetFragment profileStartNumberBottomSheetFragment = (ProfileStartNumberBottomSheetFragment) target;
                int i5 = ProfileStartNumberBottomSheetFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(profileStartNumberBottomSheetFragment, "this$0");
                // Same launch as the default branch, which starts a StartNumberCoroutine on a
                // ProfileStartNumberViewModel from the settings screen instead of this bottom
                // sheet.
                ProfileStartNumberViewModel profileStartNumberViewModel = (ProfileStartNumberViewModel) profileStartNumberBottomSheetFragment.getViewModel();
                Objects.requireNonNull(profileStartNumberViewModel);
                BuildersKt.launch(ViewModelKt.getViewModelScope(profileStartNumberViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartNumberCoroutine(profileStartNumberViewModel, null));
                return;
            case 5:
                RankingFilterFragment rankingFilterFragment = (RankingFilterFragment) target;
                Intrinsics.checkNotNullParameter(rankingFilterFragment, "this$0");
                ((RankingFilterViewModel) rankingFilterFragment.getViewModel()).filters.setValue(MapsKt.emptyMap());
                return;
            case 6:
                SelfieActionBottomSheetFragment selfieActionBottomSheetFragment = (SelfieActionBottomSheetFragment) target;
                Intrinsics.checkNotNullParameter(selfieActionBottomSheetFragment, "this$0");
                // The fragment result is set before the coroutine launches, so a listener
                // registered for selfie_removed gets extra_selfie_id without waiting on the view
                // model; the id is read from the navigation arguments again for the launch.
                FragmentKt.setFragmentResult(selfieActionBottomSheetFragment, "selfie_removed", BundleKt.bundleOf(new Pair[]{new Pair<>("extra_selfie_id", Long.valueOf(selfieActionBottomSheetFragment.getNavArgs().selfieId))}));
                SelfieActionViewModel viewModel = selfieActionBottomSheetFragment.getViewModel();
                long j = selfieActionBottomSheetFragment.getNavArgs().selfieId;
                Objects.requireNonNull(viewModel);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelfieActionCoroutine(viewModel, j, null));
                return;
            case 7:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Launches SettingsCoroutine in viewModelScope; requireNonNull fails fast on a
                // missing view model.
                SettingsViewModel viewModel2 = (SettingsViewModel) settingsFragment.getViewModel();
                Objects.requireNonNull(viewModel2);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsCoroutine(viewModel2, null));
                return;
            default:
                SettingsEditProfileStartNumberFragment settingsEditProfileStartNumberFragment = (SettingsEditProfileStartNumberFragment) target;
                Intrinsics.checkNotNullParameter(settingsEditProfileStartNumberFragment, "this$0");
                ProfileStartNumberViewModel profileStartNumberViewModel2 = (ProfileStartNumberViewModel) settingsEditProfileStartNumberFragment.getViewModel();
                Objects.requireNonNull(profileStartNumberViewModel2);
                BuildersKt.launch(ViewModelKt.getViewModelScope(profileStartNumberViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartNumberCoroutine(profileStartNumberViewModel2, null));
                return;
        }
    }

    /**
     * The kind numbers do not follow declaration order: this overload sets 0, while the
     * Dismissable overload at the end sets 1.
     */
    public DialogClickHandler(EventFilterBottomSheetFragment eventFilterBottomSheetFragment) {
        this.kind = 0;
        this.target = eventFilterBottomSheetFragment;
    }

    public DialogClickHandler(ParticipantDetailBottomSheetFragment participantDetailBottomSheetFragment) {
        this.kind = 2;
        this.target = participantDetailBottomSheetFragment;
    }

    public DialogClickHandler(ProfileFragment profileFragment) {
        this.kind = 3;
        this.target = profileFragment;
    }

    public DialogClickHandler(ProfileStartNumberBottomSheetFragment profileStartNumberBottomSheetFragment) {
        this.kind = 4;
        this.target = profileStartNumberBottomSheetFragment;
    }

    public DialogClickHandler(RankingFilterFragment rankingFilterFragment) {
        this.kind = 5;
        this.target = rankingFilterFragment;
    }

    public DialogClickHandler(SelfieActionBottomSheetFragment selfieActionBottomSheetFragment) {
        this.kind = 6;
        this.target = selfieActionBottomSheetFragment;
    }

    public DialogClickHandler(SettingsFragment settingsFragment) {
        this.kind = 7;
        this.target = settingsFragment;
    }

    /**
     * Kind 8 has no case label and reaches onClick's default branch.
     */
    public DialogClickHandler(SettingsEditProfileStartNumberFragment settingsEditProfileStartNumberFragment) {
        this.kind = 8;
        this.target = settingsEditProfileStartNumberFragment;
    }

    /**
     * Accepts a null Dismissable; the kind 1 branch checks for it in onClick.
     */
    public DialogClickHandler(Dismissable dismissable) {
        this.kind = 1;
        this.target = dismissable;
    }
}
