package app.ui.handlers;

import android.content.DialogInterface;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import callbacks.Dismissable;

import checks.Checks;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import coroutines.CoroutineLauncher;

import event.EventFilter;

import java.util.Objects;

import kotlin.collections.m_2;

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

import app.belneno.Pair;

import util.LifecycleScopes;

/**
 * One click listener serves several dialogs. The constructor fixes kind, and onClick casts target
 * to the type that kind expects, so kind and target must always be set together through a
 * constructor.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The constructors produce kinds 0 to 8 only; kind 8 falls to the default branch.
        switch (kind) {
            case 0:
                EventFilterBottomSheetFragment eventFilterBottomSheetFragment = (EventFilterBottomSheetFragment) target;
                int i2 = EventFilterBottomSheetFragment.initialFlag;
                Checks.checkParameterNotNull(eventFilterBottomSheetFragment, "this$0");
                EventFilterAdapter eventFilterAdapter = eventFilterBottomSheetFragment.adapter;
                if (eventFilterAdapter != null) {
                    // Active keys are cleared first. Then a fresh EventFilter, built with the same
                    // arguments as the default in LiveDataMapper kind 0, is passed to filter.m.
                    eventFilterAdapter.activeKeys.clear();
                    ((EventFilterViewModel) eventFilterBottomSheetFragment.getViewModel()).filter.m(new EventFilter(0, null, null, null, null, null, null, null, null, null, null, 2047));
                    return;
                }
                // Reached only when the fragment's adapter was never assigned.
                Checks.throwUninitialized("adapter");
                throw null;
            case 1:
                Dismissable dismissable = (Dismissable) target;
                // A null Dismissable target makes the click do nothing.
                if (dismissable != null) {
                    dismissable.dismiss();
                    return;
                }
                return;
            case 2:
                ParticipantDetailBottomSheetFragment participantDetailBottomSheetFragment = (ParticipantDetailBottomSheetFragment) target;
                int i3 = ParticipantDetailBottomSheetFragment.DEFAULT_INDEX;
                Checks.checkParameterNotNull(participantDetailBottomSheetFragment, "this$0");
                NavController navController = participantDetailBottomSheetFragment.getNavController();
                Checks.checkExpressionNotNull(navController, "navController");
                // Goes from the participant detail sheet to the profile screen through
                // navigateSafely.
                CommonExtensionsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.action_participantDetailBottomSheetFragment_to_profile));
                return;
            case 3:
                ProfileFragment profileFragment = (ProfileFragment) target;
                int i4 = ProfileFragment.INITIAL_POSITION;
                Checks.checkParameterNotNull(profileFragment, "this$0");
                ProfileViewModel profileViewModel = (ProfileViewModel) profileFragment.getViewModel();
                Objects.requireNonNull(profileViewModel);
                // The work is launched on the view model rather than on the fragment or the
                // dialog. Kinds 4, 7 and 8 follow the same pattern.
                CoroutineLauncher.launch(LifecycleScopes.viewModelScope(profileViewModel), null, null, new LogoutCoroutine(profileViewModel, null), 3, null);
                return;
            case 4:
                ProfileStartNumberBottomSheetFragment profileStartNumberBottomSheetFragment = (ProfileStartNumberBottomSheetFragment) target;
                int i5 = ProfileStartNumberBottomSheetFragment.DEFAULT_FLAG;
                Checks.checkParameterNotNull(profileStartNumberBottomSheetFragment, "this$0");
                ProfileStartNumberViewModel profileStartNumberViewModel = (ProfileStartNumberViewModel) profileStartNumberBottomSheetFragment.getViewModel();
                Objects.requireNonNull(profileStartNumberViewModel);
                // Kind 8 launches this same StartNumberCoroutine on a ProfileStartNumberViewModel
                // taken from a different fragment.
                CoroutineLauncher.launch(LifecycleScopes.viewModelScope(profileStartNumberViewModel), null, null, new StartNumberCoroutine(profileStartNumberViewModel, null), 3, null);
                return;
            case 5:
                RankingFilterFragment rankingFilterFragment = (RankingFilterFragment) target;
                int i6 = RankingFilterFragment.INITIAL_POSITION;
                Checks.checkParameterNotNull(rankingFilterFragment, "this$0");
                ((RankingFilterViewModel) rankingFilterFragment.getViewModel()).filters.m(m_2.g);
                return;
            case 6:
                SelfieActionBottomSheetFragment selfieActionBottomSheetFragment = (SelfieActionBottomSheetFragment) target;
                int i7 = SelfieActionBottomSheetFragment.defaultIndex;
                Checks.checkParameterNotNull(selfieActionBottomSheetFragment, "this$0");
                // The result reaches the fragment's listener before the removal coroutine is
                // launched, whatever that coroutine later does.
                LifecycleScopes.setFragmentResult(selfieActionBottomSheetFragment, "selfie_removed", LifecycleScopes.bundleOf(new Pair[]{new Pair<>("extra_selfie_id", Long.valueOf(selfieActionBottomSheetFragment.getNavArgs().selfieId))}));
                SelfieActionViewModel viewModel = selfieActionBottomSheetFragment.getViewModel();
                // The selfie id is read from the nav args a second time. Both reads must give the
                // same id for the posted result and the removal to match.
                long j = selfieActionBottomSheetFragment.getNavArgs().selfieId;
                Objects.requireNonNull(viewModel);
                CoroutineLauncher.launch(LifecycleScopes.viewModelScope(viewModel), null, null, new SelfieActionCoroutine(viewModel, j, null), 3, null);
                return;
            case 7:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                int i8 = SettingsFragment.defaultIndex;
                Checks.checkParameterNotNull(settingsFragment, "this$0");
                SettingsViewModel viewModel2 = (SettingsViewModel) settingsFragment.getViewModel();
                Objects.requireNonNull(viewModel2);
                CoroutineLauncher.launch(LifecycleScopes.viewModelScope(viewModel2), null, null, new SettingsCoroutine(viewModel2, null), 3, null);
                return;
            default:
                SettingsEditProfileStartNumberFragment settingsEditProfileStartNumberFragment = (SettingsEditProfileStartNumberFragment) target;
                int i9 = SettingsEditProfileStartNumberFragment.startIndex;
                Checks.checkParameterNotNull(settingsEditProfileStartNumberFragment, "this$0");
                ProfileStartNumberViewModel profileStartNumberViewModel2 = (ProfileStartNumberViewModel) settingsEditProfileStartNumberFragment.getViewModel();
                Objects.requireNonNull(profileStartNumberViewModel2);
                CoroutineLauncher.launch(LifecycleScopes.viewModelScope(profileStartNumberViewModel2), null, null, new StartNumberCoroutine(profileStartNumberViewModel2, null), 3, null);
                return;
        }
    }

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

    public DialogClickHandler(SettingsEditProfileStartNumberFragment settingsEditProfileStartNumberFragment) {
        this.kind = 8;
        this.target = settingsEditProfileStartNumberFragment;
    }

    /**
     * Kind 1 is the only kind that accepts a null target; every other kind passes its target to
     * checkParameterNotNull.
     */
    public DialogClickHandler(Dismissable dismissable) {
        this.kind = 1;
        this.target = dismissable;
    }
}
