/*
 * Bundles sixteen LiveData observer behaviours into one class. Each constructor stores its screen,
 * activity or view model as target together with a kind code, and onChanged switches on that code.
 * Each branch casts both the target and the emitted value to the types it expects. Search-text
 * kinds send queries of three or more characters to their view model and treat null or empty text
 * as a reset. Id-valued kinds launch loading coroutines in the view model's scope, and list-valued
 * kinds fill adapters and replace a loader with content. The remaining kinds update a binding, or
 * close or leave the screen.
 */
package app.observers;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.ParticipantDetailAfterBinding;
import app.databinding.ParticipantDetailBeforeBinding;
import app.databinding.FragmentProgramBottomSheetBinding;
import app.databinding.FragmentSponsorListBottomSheetBinding;
import app.navigation.CommonExtensionsKt;
import app.navigation.ParticipantDetailBottomSheetDirections;
import app.participants.FindParticipantsViewModel;
import app.participants.LoadParticipantsCoroutine;
import app.participants.SearchParticipantsViewModel;
import program.ProgramAdapter;
import racefinish.RaceFinishArgs;
import racelist.RaceListAdapter;
import racelist.RaceListBottomSheetFragmentArgs;
import racelist.RaceListDiffCallback;
import app.ranking.SearchRankingViewModel;
import shortcuts.LoadShortcutDetailCoroutine;
import shortcuts.ShortcutDetailViewModel;
import sponsor.SponsorAdapter;
import sponsor.SponsorDiffCallback;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import event.ParticipantInfo;

import kotlinx.coroutines.Job;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment;
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailAfterFragment;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBeforeFragment;
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment;
import nu.veldezo.event_core.feature.race_finish.RaceFinishDialogFragment;
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment;
import nu.veldezo.event_core.feature.ranking.RankingInfoBottomSheetFragment;
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment;
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment;
import nu.veldezo.sportid.successmodal.SuccessModalActivity;


public final class FragmentObserver implements Observer<Object> {
    // Selects which of the observer behaviours below is run; set by the constructor used.
    public final int kind;
    /**
     * The object acted on; onChanged casts it without checking, so its runtime type must match the
     * kind its constructor set.
     */
    public final Object target;

    /**
     * Each constructor pairs one target type with a fixed kind code; the sixteen codes 0 to 15 are
     * each used once, and code 15 is handled by the default branch.
     */
    public FragmentObserver(FindParticipantsViewModel findParticipantsViewModel) {
        this.kind = 5;
        this.target = findParticipantsViewModel;
    }

    public FragmentObserver(SearchParticipantsViewModel searchParticipantsViewModel) {
        this.kind = 6;
        this.target = searchParticipantsViewModel;
    }

    public FragmentObserver(ImageOverlayFragment imageOverlayFragment) {
        this.kind = 1;
        this.target = imageOverlayFragment;
    }

    public FragmentObserver(NewsletterBottomSheetFragment newsletterBottomSheetFragment) {
        this.kind = 2;
        this.target = newsletterBottomSheetFragment;
    }

    public FragmentObserver(ParticipantDetailAfterFragment participantDetailAfterFragment) {
        this.kind = 3;
        this.target = participantDetailAfterFragment;
    }

    public FragmentObserver(ParticipantDetailBeforeFragment participantDetailBeforeFragment) {
        this.kind = 4;
        this.target = participantDetailBeforeFragment;
    }

    public FragmentObserver(ProgramBottomSheetFragment programBottomSheetFragment) {
        this.kind = 7;
        this.target = programBottomSheetFragment;
    }

    public FragmentObserver(RaceFinishDialogFragment raceFinishDialogFragment) {
        this.kind = 8;
        this.target = raceFinishDialogFragment;
    }

    public FragmentObserver(RaceListBottomSheetFragment raceListBottomSheetFragment) {
        this.kind = 9;
        this.target = raceListBottomSheetFragment;
    }

    public FragmentObserver(RankingInfoBottomSheetFragment rankingInfoBottomSheetFragment) {
        this.kind = 10;
        this.target = rankingInfoBottomSheetFragment;
    }

    public FragmentObserver(SettingsEditProfileFragment settingsEditProfileFragment) {
        this.kind = 12;
        this.target = settingsEditProfileFragment;
    }

    public FragmentObserver(SponsorListBottomSheetFragment sponsorListBottomSheetFragment) {
        this.kind = 14;
        this.target = sponsorListBottomSheetFragment;
    }

    public FragmentObserver(SuccessModalActivity successModalActivity) {
        this.kind = 15;
        this.target = successModalActivity;
    }

    public FragmentObserver(ShortcutDetailViewModel shortcutDetailViewModel) {
        this.kind = 13;
        this.target = shortcutDetailViewModel;
    }

    public FragmentObserver(SearchRankingViewModel searchRankingViewModel) {
        this.kind = 11;
        this.target = searchRankingViewModel;
    }

    public FragmentObserver(SearchEventsViewModel searchEventsViewModel) {
        this.kind = 0;
        this.target = searchEventsViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // i starts as 1, meaning the text is null or empty, and is cleared to 0 once non-empty
        // text is seen; i2 is the day count used for the plural, kept at 0 when the map has no
        // DAYS entry.
        int i = 1;
        int i2 = 0;
        switch (this.kind) {
            case 0:
                SearchEventsViewModel searchEventsViewModel = (SearchEventsViewModel) this.target;
                String str = (String) obj;
                if (str != null && str.length() != 0) {
                    i = 0;
                }
                // Empty query clears the search; queries shorter than three characters only cancel the running one
                if (i != 0) {
                    searchEventsViewModel.getResultsForQuery((String) null);
                } else if (str.length() >= 3) {
                    searchEventsViewModel.getResultsForQuery(str);
                } else {
                    Job job = searchEventsViewModel.getSearchJob();
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return;
            case 1:
                EventBaseFragment eventBaseFragment = (ImageOverlayFragment) this.target;
                // Any emitted value closes the image overlay by navigating up; the value itself is
                // ignored.
                eventBaseFragment.getNavController().navigateUp();
                return;
            case 2:
                NewsletterBottomSheetFragment newsletterBottomSheetFragment = (NewsletterBottomSheetFragment) this.target;
                // Dismisses the newsletter sheet on any emission, whatever the value.
                newsletterBottomSheetFragment.dismiss();
                return;
            case 3:
                EventBaseFragment eventBaseFragment2 = (ParticipantDetailAfterFragment) this.target;
                ParticipantInfo participantInfo = (ParticipantInfo) obj;
                // The emitted participant is handed to the data binding, which refreshes the views
                // bound to it.
                ViewDataBinding viewDataBinding = eventBaseFragment2.binding;
                ((ParticipantDetailAfterBinding) viewDataBinding).setParticipant(participantInfo);
                return;
            case 4:
                ParticipantDetailBeforeFragment participantDetailBeforeFragment = (ParticipantDetailBeforeFragment) this.target;
                Map map = (Map) obj;
                // The map is keyed by TimeUnit; for example {DAYS=3, HOURS=5, MINUTES=7,
                // SECONDS=9} shows "3" as days and "05:07:09" as time.
                String valueOf = String.valueOf(map.get(TimeUnit.DAYS));
                String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{map.get(TimeUnit.HOURS), map.get(TimeUnit.MINUTES), map.get(TimeUnit.SECONDS)}, 3));
                ViewDataBinding viewDataBinding2 = participantDetailBeforeFragment.binding;
                ((ParticipantDetailBeforeBinding) viewDataBinding2).days.setText(valueOf);
                ViewDataBinding viewDataBinding3 = participantDetailBeforeFragment.binding;
                TextView textView = ((ParticipantDetailBeforeBinding) viewDataBinding3).daysLabel;
                Resources resources = participantDetailBeforeFragment.getResources();
                // Only the plural lookup falls back to 0 when DAYS is missing; the days text above
                // is built from the raw map value.
                Integer num = (Integer) map.get(TimeUnit.DAYS);
                if (num != null) {
                    i2 = num.intValue();
                }
                textView.setText(resources.getQuantityString(R.plurals.general_unit_days, i2));
                ViewDataBinding viewDataBinding4 = participantDetailBeforeFragment.binding;
                ((ParticipantDetailBeforeBinding) viewDataBinding4).time.setText(format);
                return;
            case 5:
                FindParticipantsViewModel findParticipantsViewModel = (FindParticipantsViewModel) this.target;
                Long l = (Long) obj;
                // -1 stands for no selection
                if (l != null && l.longValue() == -1) {
                    l = null;
                }
                // Loading runs in the view model's scope, so it is cancelled with the view model;
                // for example an emitted 42 is passed on as 42, while -1 is passed on as null.
                BuildersKt.launch(ViewModelKt.getViewModelScope(findParticipantsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadParticipantsCoroutine(findParticipantsViewModel, l, null));
                return;
            case 6:
                SearchParticipantsViewModel searchParticipantsViewModel = (SearchParticipantsViewModel) this.target;
                String str2 = (String) obj;
                if (str2 != null && str2.length() != 0) {
                    i = 0;
                }
                // Unlike kind 0, text of one or two characters is ignored here and any running
                // search continues; null or empty text searches with null, and "ann" searches
                // "ann".
                if (i != 0) {
                    searchParticipantsViewModel.searchParticipants(null, false);
                } else if (str2.length() >= 3) {
                    searchParticipantsViewModel.searchParticipants(str2, false);
                }
                return;
            case 7:
                ProgramBottomSheetFragment programBottomSheetFragment = (ProgramBottomSheetFragment) this.target;
                List list = (List) obj;
                // With no adapter the list is dropped, but the loader is still swapped for the
                // content below.
                ProgramAdapter programAdapter = programBottomSheetFragment.getAdapter();
                if (programAdapter != null) {
                    programAdapter.submitList(list);
                }
                ViewDataBinding viewDataBinding5 = programBottomSheetFragment.binding;
                View view = ((FragmentProgramBottomSheetBinding) viewDataBinding5).loader;
                // 8 is View.GONE and 0 is View.VISIBLE, so the loader disappears and the content
                // appears.
                view.setVisibility(8);
                ViewDataBinding viewDataBinding6 = programBottomSheetFragment.binding;
                View view2 = ((FragmentProgramBottomSheetBinding) viewDataBinding6).content;
                view2.setVisibility(0);
                return;
            case 8:
                RaceFinishDialogFragment raceFinishDialogFragment = (RaceFinishDialogFragment) this.target;
                // Leaves the finish dialog first, then navigates from the destination beneath it
                // to the participant detail for the participantId in the dialog's navigation
                // arguments.
                raceFinishDialogFragment.getNavController().navigateUp();
                NavController navController = raceFinishDialogFragment.getNavController();
                CommonExtensionsKt.navigateSafely(navController, new ParticipantDetailBottomSheetDirections(((RaceFinishArgs) raceFinishDialogFragment.navArgs.getValue()).participantId));
                return;
            case 9:
                RaceListBottomSheetFragment raceListBottomSheetFragment = (RaceListBottomSheetFragment) this.target;
                List list2 = (List) obj;
                RaceListAdapter raceListAdapter = raceListBottomSheetFragment.adapter;
                // Nothing is updated while the adapter is null.
                if (raceListAdapter != null) {
                    // The highlighted race comes from the sheet's navigation arguments, not from
                    // the emitted list.
                    long raceId = ((RaceListBottomSheetFragmentArgs) raceListBottomSheetFragment.navArgs.getValue()).raceId;
                    // The diff is computed while the adapter still holds its previous items, and
                    // the updates are dispatched only after items has been replaced, so the
                    // RecyclerView is notified in step with the stored list.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RaceListDiffCallback(raceListAdapter, list2));
                    raceListAdapter.selectedRaceId = raceId;
                    raceListAdapter.items.clear();
                    raceListAdapter.items.addAll(list2);
                    diffResult.dispatchUpdatesTo(raceListAdapter);
                }
                return;
            case 10:
                RankingInfoBottomSheetFragment rankingInfoBottomSheetFragment = (RankingInfoBottomSheetFragment) this.target;
                rankingInfoBottomSheetFragment.dismiss();
                return;
            case 11:
                SearchRankingViewModel searchRankingViewModel = (SearchRankingViewModel) this.target;
                String str3 = (String) obj;
                if (str3 != null && str3.length() != 0) {
                    i = 0;
                }
                // Same three-character rule as kind 6: null or empty text searches with null, and
                // one or two characters do nothing.
                if (i != 0) {
                    searchRankingViewModel.search(null, false);
                } else if (str3.length() >= 3) {
                    searchRankingViewModel.search(str3, false);
                }
                return;
            case 12:
                SettingsEditProfileFragment settingsEditProfileFragment = (SettingsEditProfileFragment) this.target;
                // Any emission closes the edit-profile screen by navigating up.
                settingsEditProfileFragment.getNavController().navigateUp();
                return;
            case 13:
                ShortcutDetailViewModel shortcutDetailViewModel = (ShortcutDetailViewModel) this.target;
                Long l2 = (Long) obj;
                // The emitted id is unboxed and handed to LoadShortcutDetailCoroutine, which is
                // launched in the view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(shortcutDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadShortcutDetailCoroutine(shortcutDetailViewModel, l2.longValue(), null));
                return;
            case 14:
                SponsorListBottomSheetFragment sponsorListBottomSheetFragment = (SponsorListBottomSheetFragment) this.target;
                List list3 = (List) obj;
                SponsorAdapter sponsorAdapter = sponsorListBottomSheetFragment.adapter;
                if (sponsorAdapter != null) {
                    // Same diff-then-replace order as kind 9; the loader is hidden and the list
                    // shown only after the new items are in place.
                    DiffUtil.DiffResult diffResult2 = DiffUtil.calculateDiff(new SponsorDiffCallback(sponsorAdapter, list3));
                    sponsorAdapter.items.clear();
                    sponsorAdapter.items.addAll(list3);
                    diffResult2.dispatchUpdatesTo(sponsorAdapter);
                    ViewDataBinding viewDataBinding7 = sponsorListBottomSheetFragment.binding;
                    View view3 = ((FragmentSponsorListBottomSheetBinding) viewDataBinding7).loader;
                    view3.setVisibility(8);
                    ViewDataBinding viewDataBinding8 = sponsorListBottomSheetFragment.binding;
                    View view4 = ((FragmentSponsorListBottomSheetBinding) viewDataBinding8).recyclerView;
                    view4.setVisibility(0);
                    return;
                }
                // Reaching this line means the adapter was never set, which fails with Kotlin's
                // uninitialized-property exception naming adapter; the throw after it is never
                // reached, since this call always throws.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            default:
                // Kind 15 closes the success modal activity on any emission.
                SuccessModalActivity successModalActivity = (SuccessModalActivity) this.target;
                successModalActivity.finish();
                return;
        }
    }
}
