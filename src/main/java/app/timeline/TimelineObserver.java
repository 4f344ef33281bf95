/*
 * Turns the timeline view model's emissions into view and navigation changes on the fragment, with
 * caseId picking which stream an instance handles. Most cases act on a Boolean signal: toggling
 * the unread marker or refresh spinner, navigating, or scrolling to the top. Case 7 hands a
 * following state to a coroutine that runs once the fragment is started. The default case rebuilds
 * both list adapters from a Timeline, computing each DiffUtil result before the adapter's items
 * are replaced.
 */
package app.timeline;

import app.databinding.FragmentTimelineBinding;

import app.event.EventHolder;

import app.listeners.TopSmoothScroller;

import app.navigation.CommonExtensionsKt;

import app.navigation.ImageOverlayDirections;

import config.EventTypeChecker;

import preferences.PreferencesHolder;

import timeline.TimelineHeaderAdapter;

import timeline.TimelineHeaderDiffCallback;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.DiffUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.ListUpdate;
import nu.veldezo.event_core.data.model.Timeline;
import nu.veldezo.event_core.data.model.TimelineHeaderComponent;
import nu.veldezo.event_core.feature.event_main.EventMainActivity;
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

public final class TimelineObserver implements androidx.lifecycle.Observer {
    public final int caseId;
    public final TimelineFragment fragment;

    public TimelineObserver(TimelineFragment timelineFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = timelineFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                TimelineFragment timelineFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                View view = ((FragmentTimelineBinding) timelineFragment.binding).unreadIndicator;
                // 0 is View.VISIBLE and 8 is View.GONE, so a false value removes the indicator
                // from the layout.
                view.setVisibility(bool.booleanValue() ? 0 : 8);
                break;
            case 1:
                TimelineFragment timelineFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                boolean hasDeepLink = ((EventMainActivity) timelineFragment2.requireActivity()).getIntent().getParcelableExtra("extra_deep_link") != null;
                // When the activity was opened from a deep link, the current event is dropped from
                // the saved selected event ids instead of showing the overlay.
                if (hasDeepLink) {
                    Objects.requireNonNull(timelineFragment2.getViewModel());
                    List eventIds = kotlin.collections.CollectionsKt.toMutableList((Collection) PreferencesHolder.INSTANCE.getSelectedEventIds());
                    Event event = EventHolder.selectedEvent;
                    Long eventId;
                    // The event id comes from the selected event when it has one, otherwise from
                    // the stored selected_event_id preference; with neither it is -1, so nothing
                    // is removed unless -1 itself was saved.
                    if (event == null || (eventId = event.getId()) == null) {
                        SharedPreferences sharedPreferences = PreferencesHolder.defaultPreferences;
                        long storedEventId = sharedPreferences.getLong("selected_event_id", -1L);
                        Long savedEventId = null;
                        if (storedEventId != -1) {
                            savedEventId = Long.valueOf(storedEventId);
                        }
                        eventId = Long.valueOf(savedEventId != null ? savedEventId.longValue() : -1L);
                    }
                    // Passing a Long object makes this remove(Object), so the matching id is
                    // removed rather than the element at that index.
                    eventIds.remove(eventId);
                    PreferencesHolder.INSTANCE.saveSelectedEventIds(eventIds);
                } else {
                    NavController navController = timelineFragment2.getNavController();
                    CommonExtensionsKt.navigateSafely(navController, new ImageOverlayDirections(ImageOverlayType.TIMELINE));
                }
                break;
            case 2:
                TimelineFragment timelineFragment3 = this.fragment;
                Boolean bool3 = (Boolean) obj;
                ((FragmentTimelineBinding) timelineFragment3.binding).refreshLayout.setRefreshing(bool3);
                break;
            case 3:
                TimelineFragment timelineFragment4 = this.fragment;
                Boolean bool4 = (Boolean) obj;
                NavController navController2 = timelineFragment4.getNavController();
                int destinationId = R.id.eventsListActivity;
                // Overview event types go to a different start activity; all others return to the
                // events list.
                if (((EventTypeChecker) timelineFragment4.eventTypeChecker.getValue()).isOverview()) {
                    destinationId = R.id.mireRiaMainActivity;
                }
                navController2.navigate(destinationId, null, null);
                // Finishing the current activity after navigating keeps the timeline out of the
                // back stack.
                Activity activity = timelineFragment4.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            case 4:
                TimelineFragment timelineFragment5 = this.fragment;
                Boolean bool5 = (Boolean) obj;
                NavController navController3 = timelineFragment5.getNavController();
                CommonExtensionsKt.navigateSafely(navController3, new ActionOnlyNavDirections(R.id.action_timeline_to_favoritesFragment));
                break;
            case 5:
                TimelineFragment timelineFragment6 = this.fragment;
                Boolean bool6 = (Boolean) obj;
                NavController navController4 = timelineFragment6.getNavController();
                CommonExtensionsKt.navigateSafely(navController4, new ActionOnlyNavDirections(R.id.action_timeline_to_notificationsFragment));
                break;
            case 6:
                TimelineFragment timelineFragment7 = this.fragment;
                Boolean bool7 = (Boolean) obj;
                // The scroller targets position 0, and the app bar is expanded with animation so
                // the header is visible once the list reaches the top.
                RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(timelineFragment7.requireContext());
                smoothScroller.setTargetPosition(0);
                RecyclerView.LayoutManager layoutManager = ((FragmentTimelineBinding) timelineFragment7.binding).recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(smoothScroller);
                }
                ((FragmentTimelineBinding) timelineFragment7.binding).appBar.setExpanded(true, true);
                break;
            case 7:
                TimelineFragment timelineFragment8 = this.fragment;
                FollowingState followingState = (FollowingState) obj;
                // launchWhenStarted delays applying the following state until the fragment is at
                // least started, suspending it while stopped.
                LifecycleOwnerKt.getLifecycleScope(timelineFragment8).launchWhenStarted(new ApplyFollowingState(timelineFragment8, followingState, null));
                break;
            default:
                TimelineFragment timelineFragment9 = this.fragment;
                Timeline timeline = (Timeline) obj;
                if (timeline != null) {
                    View view2 = ((FragmentTimelineBinding) timelineFragment9.binding).divider;
                    // The divider shows only when there is at least one header.
                    view2.setVisibility(timeline.getHeaders().isEmpty() ^ true ? 0 : 8);
                    TimelineHeaderAdapter timelineHeaderAdapter = timelineFragment9.headerAdapter;
                    if (timelineHeaderAdapter != null) {
                        List<TimelineHeaderComponent> headers = timeline.getHeaders();
                        // The diff is computed before items is cleared, so the adapter passed in
                        // still holds the old headers when the callback is built.
                        DiffUtil.DiffResult headerDiff = DiffUtil.calculateDiff(new TimelineHeaderDiffCallback(timelineHeaderAdapter, headers));
                        timelineHeaderAdapter.items.clear();
                        timelineHeaderAdapter.items.addAll(headers);
                        headerDiff.dispatchUpdatesTo(timelineHeaderAdapter);
                    }
                    UpdatesAdapter updatesAdapter = timelineFragment9.updatesAdapter;
                    if (updatesAdapter != null) {
                        Collection shortcuts = timeline.getShortcuts();
                        Collection updates = timeline.getUpdates();
                        Object next = null;
                        Pagination pagination = ((TimelineViewModel) timelineFragment9.getViewModel()).getPagination();
                        if (pagination != null) {
                            Links links = pagination.getLinks();
                            if (links != null) {
                                next = links.getNext();
                            }
                        }
                        // A next link in the view model's pagination means more pages exist, so a
                        // load_next item is appended at the end.
                        boolean hasNextPage = next != null;
                        ArrayList arrayList = new ArrayList();
                        // The list mixes header types, the shortcuts collection as one item,
                        // updates and string markers; shortcuts and their INFO header appear only
                        // when there are any, while the UPDATES header is always present.
                        if (!shortcuts.isEmpty()) {
                            arrayList.add(UpdateHeaderType.INFO);
                            arrayList.add(shortcuts);
                        }
                        arrayList.add(UpdateHeaderType.UPDATES);
                        if (!updates.isEmpty()) {
                            List updateItems = kotlin.collections.CollectionsKt.toMutableList(updates);
                            ArrayList updateList = (ArrayList) updateItems;
                            // Insert the partners header before the first partner update.
                            int partnersIndex = 0;
                            Iterator it = updateList.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    // No partner update was found, so -1 skips the header insert.
                                    partnersIndex = -1;
                                    break;
                                }
                                if (it.next() instanceof ListUpdate.Partners) {
                                    break;
                                }
                                partnersIndex++;
                            }
                            // For updates [A, P1, P2] where P1 and P2 are partner updates,
                            // partnersIndex is 1 and the list becomes [A, PARTNERS, P1, P2];
                            // updateList and updateItems are the same list, so addAll below
                            // includes the header.
                            if (partnersIndex > -1) {
                                updateList.add(partnersIndex, UpdateHeaderType.PARTNERS);
                            }
                            arrayList.addAll(updateItems);
                        } else {
                            // An empty update list is represented by a single updates_empty marker
                            // after the UPDATES header.
                            arrayList.add("updates_empty");
                        }
                        if (hasNextPage) {
                            arrayList.add("load_next");
                        }
                        // As with the headers, the diff runs before items is replaced so the
                        // adapter's old contents are still in place.
                        DiffUtil.DiffResult updatesDiff = DiffUtil.calculateDiff(new UpdatesDiffCallback(updatesAdapter, arrayList));
                        updatesAdapter.items.clear();
                        updatesAdapter.items.addAll(arrayList);
                        updatesDiff.dispatchUpdatesTo(updatesAdapter);
                    }
                }
                break;
        }
    }
}
