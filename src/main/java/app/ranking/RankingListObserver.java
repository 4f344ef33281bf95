/*
 * Reacts to LiveData updates on the ranking list screen. The integer `kind`, fixed at
 * construction, selects one of fifteen branches (0 to 14), and every other value runs the default
 * branch. Each branch casts the incoming value to the type it expects (Boolean, Pair, List,
 * Participant or Profile). It then updates the fragment's binding, its race and participant
 * adapters, its RankingViewModel, or its NavController. An instance must be attached to a LiveData
 * whose value type matches its kind, or the cast throws ClassCastException. Branches share the
 * adapter's `selectedId`, the view model's `_participants` list, and the colours on
 * `EventHolder.selectedEvent`.
 */
package app.ranking;

import app.databinding.ItemParticipantRankingBinding;
import app.databinding.FragmentRankingListBinding;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.util.CoilUtils;
import app.event.EventHolder;
import kotlin.Pair;
import app.listeners.TopSmoothScroller;
import app.navigation.CommonExtensionsKt;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import event.ParticipantInfo;
import kotlin.collections.CollectionsKt;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantProfile;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.ranking.RankingListFragment;
import preferences.PreferencesHolder;
import ranking.RaceAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RankingListObserver implements Observer {
    /**
     * Selects the branch in onChanged; any value outside 0 to 14, including a negative one, falls
     * to the default branch.
     */
    public final int kind;
    /**
     * Target screen; most branches read its `binding` through checkNotNull, so an update that
     * arrives while the view binding is null throws instead of being ignored.
     */
    public final RankingListFragment fragment;

    public RankingListObserver(RankingListFragment rankingListFragment, int i) {
        this.kind = i;
        this.fragment = rankingListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each case returns on its own, so no branch falls through into the next one.
        switch (this.kind) {
            case 0: {
                EventBaseFragment fragment = this.fragment;
                Boolean it = (Boolean) obj;
                // Throws NullPointerException when no fragment was supplied, before any view work
                // starts.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewDataBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                SwipeRefreshLayout swipeRefreshLayout = ((FragmentRankingListBinding) binding).swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Mirrors a Boolean loading flag onto the pull-to-refresh spinner; the check above
                // throws on a null value instead of letting unboxing fail.
                swipeRefreshLayout.setRefreshing(it);
                return;
            }
            case 1: {
                RankingListFragment fragment = this.fragment;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The Pair carries the participant's computed info first and a race state second;
                // only the first line of text uses that race state.
                ParticipantInfo participantInfo = (ParticipantInfo) pair.getFirst();
                RaceState raceState = (RaceState) pair.getSecond();
                Participant participant = participantInfo.getParticipant();
                ViewDataBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ItemParticipantRankingBinding participantRankingItemBinding = ((FragmentRankingListBinding) binding).linkedParticipant;
                TextView textView = participantRankingItemBinding.primaryText;
                // Before the race starts the primary text shows the start number, or an empty
                // string when it is null; otherwise it shows the position text. Example: state
                // BEFORE with start number null gives "".
                textView.setText(raceState != RaceState.BEFORE ? participant.getPositionText() : participant.getStart_number() == null ? "" : participant.getStart_number());
                participantRankingItemBinding.distanceText.setText(participantInfo.getDistanceText(fragment.requireContext()));
                participantRankingItemBinding.progress.setProgress(participantInfo.getProgress());
                TextView elapsedText = participantRankingItemBinding.elapsedText;
                // Uses the participant's own race state rather than the Pair's second value, so
                // the two texts can follow different states.
                elapsedText.setText(participant.getState().getRaceState() != RaceState.BEFORE ? participant.getFormattedElapsed() : "");
                return;
            }
            // Pushes a new page of ranking results into the participant adapter; nothing happens
            // while the adapter has not been created.
            case 2: {
                RankingListFragment fragment = this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ParticipantAdapter participantAdapter = fragment.rankingAdapter;
                if (participantAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "results");
                    RankingViewModel viewModel = fragment.getViewModel();
                    // Reads the view model's stored list rather than the incoming one, so the
                    // previous-page flag depends on `_participants` being current.
                    List<Participant> listOfParticipant = viewModel._participants.getValue();
                    int intValue;
                    Participant first;
                    Integer num;
                    // Falls back to position 1 when the list is null or empty, or when the first
                    // entry has no current position.
                    if (listOfParticipant != null && (first = CollectionsKt.firstOrNull(listOfParticipant)) != null
                            && (num = first.getCurrent_position()) != null) {
                        intValue = num;
                    } else {
                        intValue = 1;
                    }
                    // The previous-page flag needs both a first position other than 1 and a
                    // previous page URL. Example: first position 51 with a URL gives true; a null
                    // position counts as 1 and gives false. The next-page flag only checks
                    // `nextPageUrl`.
                    participantAdapter.setParticipants(list, intValue != 1 && viewModel.previousPageUrl != null,
                            ((RankingViewModel) fragment.getViewModel()).nextPageUrl != null);
                }
                return;
            }
            // Replaces one updated participant inside the view model's list, matched by id.
            case 3: {
                EventBaseFragment fragment = this.fragment;
                Participant participant = (Participant) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RankingViewModel viewModel = (RankingViewModel) fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(participant, "it");
                Objects.requireNonNull(viewModel);
                List<Participant> list = viewModel._participants.getValue();
                // Works on a new mutable copy, so setValue publishes a different list object; a
                // null list becomes an empty list.
                List mutableList = list == null ? null : CollectionsKt.toMutableList(list);
                List list2 = mutableList == null ? new ArrayList() : mutableList;
                Iterator iterator = list2.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    } else if (((Participant) iterator.next()).getId() == participant.getId()) {
                        break;
                    } else {
                        index++;
                    }
                }
                // When no entry matches (index -1), the list is not republished and observers are
                // not notified.
                if (index != -1) {
                    list2.set(index, participant);
                    viewModel._participants.setValue(list2);
                    return;
                }
                return;
            }
            // Any profile change triggers a stats refresh; the Profile value itself is not used.
            case 4: {
                EventBaseFragment fragment = this.fragment;
                Profile profile = (Profile) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RankingViewModel viewModel = (RankingViewModel) fragment.getViewModel();
                // Called only for its side effect in the view model.
                viewModel.refreshStats();
                return;
            }
            // Scrolls the list to the currently selected participant; the Boolean value is
            // ignored.
            case 5: {
                RankingListFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ParticipantAdapter participantAdapter = fragment.rankingAdapter;
                if (participantAdapter != null) {
                    // Finds the first Participant item whose id equals the adapter's `selectedId`;
                    // other item types are skipped.
                    Iterator<Object> iterator = participantAdapter.items.iterator();
                    Object next;
                    while (true) {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                        if ((next instanceof Participant) && ((Participant) next).getId() == participantAdapter.selectedId) {
                            break;
                        }
                    }
                    // indexOf turns the matched item back into an adapter position; when nothing
                    // matched, the branch returns without scrolling.
                    Integer valueOf = next == null ? null : Integer.valueOf(participantAdapter.items.indexOf(next));
                    if (valueOf == null) {
                        return;
                    }
                    int position = valueOf.intValue();
                    // The app bar is collapsed with animation before the scroll starts, so the
                    // list has the full height when it brings the row to the top.
                    ViewDataBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentRankingListBinding) binding).appBar.setExpanded(false, true);
                    Context context = fragment.requireContext();
                    RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(context);
                    smoothScroller.setTargetPosition(position);
                    ViewDataBinding listBinding = fragment.binding;
                    Intrinsics.checkNotNull(listBinding);
                    RecyclerView.LayoutManager layoutManager = ((FragmentRankingListBinding) listBinding).recyclerView.getLayoutManager();
                    // No scroll is attempted while the RecyclerView has no layout manager.
                    if (layoutManager == null) {
                        return;
                    }
                    layoutManager.startSmoothScroll(smoothScroller);
                    return;
                }
                return;
            }
            // Tints the filter button: with the event colour while filtering, otherwise with the
            // neutral colour state list.
            case 6: {
                RankingListFragment fragment = this.fragment;
                Boolean isFiltering = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewDataBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ImageButton imageButton = ((FragmentRankingListBinding) binding).filterButton;
                Intrinsics.checkNotNullExpressionValue(isFiltering, "isFiltering");
                ColorStateList tint;
                if (isFiltering) {
                    Event event = EventHolder.selectedEvent;
                    Integer parsedColor;
                    String primaryColor;
                    // Color.parseColor throws IllegalArgumentException on a colour string it
                    // cannot parse, so a malformed `primaryColor` stops this update.
                    if (event != null && (primaryColor = event.primaryColor) != null) {
                        parsedColor = Color.parseColor(primaryColor);
                    } else {
                        parsedColor = null;
                    }
                    int color;
                    // When there is no event or no colour, falls back to the app's primary colour
                    // resource. That needs `EventHolder.context` to be initialised, or it throws
                    // UninitializedPropertyAccessException.
                    if (parsedColor == null) {
                        Application context = EventHolder.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        color = ContextCompat.getColor(context, R.color.colorPrimary);
                    } else {
                        color = parsedColor;
                    }
                    tint = ColorStateList.valueOf(color);
                    Intrinsics.checkNotNullExpressionValue(tint, "valueOf(primaryColor)");
                } else {
                    // Uses the fragment's own context for the non-filtering tint, so this path
                    // does not depend on EventHolder.
                    Context context = fragment.requireContext();
                    tint = context.getColorStateList(R.color.color_on_background_40);
                }
                imageButton.setImageTintList(tint);
                return;
            }
            // Opens the race list for the selected race; the Boolean value only acts as a trigger.
            case 7: {
                EventBaseFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = fragment.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController, "navController");
                Race race = ((RankingViewModel) fragment.getViewModel()).selectedRace.getValue();
                // -1 stands for "no race selected" in the navigation argument.
                long raceId = race != null ? race.getId() : -1L;
                CommonExtensionsKt.navigateSafely(navController, new ActionRankingListToRaceList(raceId));
                return;
            }
            // Opens search scoped to the selected race and ranking, passing -1 for whichever one
            // is missing.
            case 8: {
                EventBaseFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = fragment.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController, "navController");
                Race race = ((RankingViewModel) fragment.getViewModel()).selectedRace.getValue();
                long raceId = race == null ? -1L : race.getId();
                Ranking ranking = ((RankingViewModel) fragment.getViewModel()).selectedRanking.getValue();
                long rankingId = ranking != null ? ranking.getId() : -1L;
                CommonExtensionsKt.navigateSafely(navController, new ActionRankingListToSearchRankingFragment(raceId, rankingId));
                return;
            }
            // Opens the ranking filter with the selected ranking id, or -1 when none is set.
            case 9: {
                EventBaseFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = fragment.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController, "navController");
                Number rankingId = (Long) ((RankingViewModel) fragment.getViewModel()).selectedRankingId.getValue();
                long longValue = (rankingId == null ? Long.valueOf(-1L) : rankingId).longValue();
                CommonExtensionsKt.navigateSafely(navController, new ActionRankingListToRankingFilterFragment(longValue));
                return;
            }
            // Opens the ranking info bottom sheet through a fixed action id that carries no
            // arguments.
            case 10: {
                EventBaseFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = fragment.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController, "navController");
                CommonExtensionsKt.navigateSafely(navController,
                        new ActionOnlyNavDirections(R.id.action_ranking_list_to_rankingInfoBottomSheetFragment));
                return;
            }
            // Smoothly scrolls the ranking list back to position 0 when triggered.
            case 11: {
                RankingListFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(context);
                smoothScroller.setTargetPosition(0);
                ViewDataBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView.LayoutManager layoutManager = ((FragmentRankingListBinding) binding).recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(smoothScroller);
                }
                return;
            }
            // Chooses which race to select when the race list arrives.
            case 12: {
                EventBaseFragment fragment = this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Long selectedRaceId = ((RankingViewModel) fragment.getViewModel()).selectedRaceId.getValue();
                Long raceId = null;
                // An existing selection wins over the list. Otherwise the first race is used, and
                // null is passed to selectRace when the list is empty.
                if (selectedRaceId == null) {
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    Race firstRace = (Race) CollectionsKt.firstOrNull(list);
                    if (firstRace != null) {
                        raceId = firstRace.getId();
                    }
                } else {
                    raceId = selectedRaceId;
                }
                ((RankingViewModel) fragment.getViewModel()).selectRace(raceId);
                return;
            }
            // Handles a new ranking list: refreshes the race adapter's items and picks the ranking
            // to select.
            case 13: {
                RankingListFragment fragment = this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The shared preferences must be set up before this runs, or the branch throws
                // UninitializedPropertyAccessException.
                SharedPreferences myPrefs = PreferencesHolder.defaultPreferences;
                if (myPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                    throw null;
                }
                // A stored -1 means no ranking has been remembered.
                long lastViewed = myPrefs.getLong("last_viewed_ranking", -1L);
                Long storedId;
                if (lastViewed == -1L) {
                    storedId = null;
                } else {
                    storedId = lastViewed;
                }
                Long rankingId = null;
                // Priority is the remembered ranking, then the view model's current selection,
                // then the first ranking in the list, else null. Example: stored 42 is chosen even
                // if the new list has no ranking 42.
                if (storedId == null) {
                    storedId = ((RankingViewModel) fragment.getViewModel()).selectedRankingId.getValue();
                    if (storedId == null) {
                        Intrinsics.checkNotNullExpressionValue(list, "list");
                        Ranking firstRanking = (Ranking) CollectionsKt.firstOrNull(list);
                        if (firstRanking != null) {
                            rankingId = firstRanking.getId();
                        }
                    } else {
                        rankingId = storedId;
                    }
                } else {
                    rankingId = storedId;
                }
                RaceAdapter raceAdapter = fragment.raceAdapter;
                if (raceAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    // The diff is calculated while the adapter still holds its old items; only
                    // then are the items swapped and the changes dispatched, rather than calling a
                    // full refresh.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RaceDiffCallback(raceAdapter, list));
                    raceAdapter.items.clear();
                    raceAdapter.items.addAll(list);
                    diffResult.dispatchUpdatesTo(raceAdapter);
                }
                // Runs whether or not the race adapter exists, so the selection still updates
                // before the list is shown.
                fragment.getViewModel().selectRanking(rankingId);
                return;
            }
            // Shows the linked participant card, or hides it when the value is null, and marks
            // that participant as selected in the list.
            case 14: {
                RankingListFragment fragment = this.fragment;
                Participant participant = (Participant) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (participant != null) {
                    ParticipantAdapter participantAdapter = fragment.rankingAdapter;
                    if (participantAdapter != null) {
                        // Stores the new selection and then collects every row with that id first;
                        // each matching row is refreshed through its index so it redraws with the
                        // selected state.
                        long selectedId = participantAdapter.selectedId = participant.getId();
                        Iterable items = participantAdapter.items;
                        ArrayList matching = new ArrayList<>();
                        for (Object item : items) {
                            if (item instanceof Participant && ((Participant) item).getId() == selectedId) {
                                matching.add(item);
                            }
                        }
                        for (Object item : matching) {
                            participantAdapter.refreshItem(participantAdapter.items.indexOf(item));
                        }
                    }
                    ViewDataBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ItemParticipantRankingBinding participantRankingItemBinding = ((FragmentRankingListBinding) binding).linkedParticipant;
                    // The progress ring uses the event's accent colour, or the accent resource as
                    // fallback; the same parse and context rules apply as for the primary colour.
                    DonutProgress donutProgress = participantRankingItemBinding.progress;
                    Event event = EventHolder.selectedEvent;
                    Integer parsedAccent;
                    String accentColor;
                    if (event != null && (accentColor = event.accentColor) != null) {
                        parsedAccent = Color.parseColor(accentColor);
                    } else {
                        parsedAccent = null;
                    }
                    int accent;
                    if (parsedAccent == null) {
                        Application context = EventHolder.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        accent = ContextCompat.getColor(context, R.color.colorAccent);
                    } else {
                        accent = parsedAccent;
                    }
                    donutProgress.setFinishedStrokeColor(accent);
                    View followButton = participantRankingItemBinding.followButton;
                    Intrinsics.checkNotNullExpressionValue(followButton, "followButton");
                    // 4 is View.INVISIBLE, so the follow button keeps its space in the card but
                    // cannot be seen.
                    followButton.setVisibility(4);
                    TextView primaryText = participantRankingItemBinding.primaryText;
                    Event currentEvent = EventHolder.selectedEvent;
                    Integer parsedPrimary;
                    String primaryColor;
                    if (currentEvent != null && (primaryColor = currentEvent.primaryColor) != null) {
                        parsedPrimary = Color.parseColor(primaryColor);
                    } else {
                        parsedPrimary = null;
                    }
                    int primary;
                    if (parsedPrimary == null) {
                        Application context = EventHolder.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        primary = ContextCompat.getColor(context, R.color.colorPrimary);
                    } else {
                        primary = parsedPrimary;
                    }
                    primaryText.setTextColor(primary);
                    // Cancels any pending Coil request and clears the drawable, so the previous
                    // participant's picture is not left behind while the new one loads or when
                    // there is no URL.
                    ImageView imageView = participantRankingItemBinding.image;
                    Intrinsics.checkNotNullExpressionValue(imageView, "image");
                    CoilUtils.clear(imageView);
                    participantRankingItemBinding.image.setImageDrawable(null);
                    participantRankingItemBinding.setParticipant(participant);
                    ParticipantProfile participantProfile = participant.getProfile();
                    // Starts an image load only when the profile exists and has an image URL; the
                    // request targets the card's ImageView.
                    if (participantProfile != null) {
                        String str = participantProfile.getImageUrl();
                        if (str != null) {
                            ImageView imageView2 = participantRankingItemBinding.image;
                            Intrinsics.checkNotNullExpressionValue(imageView2, "image");
                            Context context = imageView2.getContext();
                            Intrinsics.checkNotNullExpressionValue(context,
                                    "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
                            ImageLoader imageLoader = Coil.imageLoader(context);
                            Context builderContext = imageView2.getContext();
                            Intrinsics.checkNotNullExpressionValue(builderContext, "context");
                            ImageRequest.Builder builder = new ImageRequest.Builder(builderContext);
                            builder.data(str);
                            builder.target(imageView2);
                            imageLoader.enqueue(builder.build());
                        }
                    }
                    View initials = participantRankingItemBinding.initials;
                    Intrinsics.checkNotNullExpressionValue(initials, "initials");
                    ParticipantProfile participantProfile2 = participant.getProfile();
                    // Initials are VISIBLE (0) only when there is no image URL, and GONE (8)
                    // otherwise, so they act as the placeholder for a missing photo.
                    initials.setVisibility((participantProfile2 != null ? participantProfile2.getImageUrl() : null) == null ? 0 : 8);
                }
                ViewDataBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View root = ((FragmentRankingListBinding) binding).linkedParticipant.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "dataBinding.linkedParticipant.root");
                // Runs for null too, so a null value just hides the card without touching the
                // adapter selection.
                root.setVisibility(participant != null ? 0 : 8);
                return;
            }
            // Shows the linked participant card for true and removes it from layout (GONE) for
            // false; a null value throws at the check.
            default: {
                EventBaseFragment fragment = this.fragment;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewDataBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View root = ((FragmentRankingListBinding) binding).linkedParticipant.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "dataBinding.linkedParticipant.root");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                root.setVisibility(it.booleanValue() ? 0 : 8);
                return;
            }
        }
    }
}
