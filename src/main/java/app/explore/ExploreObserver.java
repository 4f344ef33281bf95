/*
 * Turns each LiveData emission of the explore screen into view updates on the fragment's binding
 * and adapters, with the int given at construction choosing the branch in onChanged. Boolean
 * values toggle the unread dot and the refresh spinner, cases 2 and 3 ignore the value and
 * navigate, and list values feed the header, program, widget and featured adapters and show or
 * hide their sections. Any other type value is read as contact info and rebuilds the social link
 * rows by hand. Every branch reads the fragment's binding directly, so it relies on that binding
 * being set when a value arrives.
 */
package app.explore;

import app.databinding.FragmentExploreBinding;
import app.databinding.ItemSocialLinkBinding;
import app.navigation.CommonExtensionsKt;
import program.ProgramAdapter;
import app.views.ViewClickListener;
import app.widgets.WidgetAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import nu.veldezo.event_core.data.model.ContactInfo;
import nu.veldezo.event_core.data.model.ExploreHeaderComponent;
import nu.veldezo.event_core.data.model.Icon;
import nu.veldezo.event_core.data.model.SocialLink;
import nu.veldezo.event_core.feature.explore.ExploreFragment;

public final class ExploreObserver implements Observer {
    /**
     * Branch selector fixed at construction: 0 to 7 pick a case in onChanged, and any other value
     * falls to the contact info branch.
     */
    public final int type;
    /**
     * Fragment whose binding, adapters, nav controller and widget decoration each branch reads or
     * replaces.
     */
    public final ExploreFragment fragment;

    public ExploreObserver(ExploreFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // type selects which LiveData of the explore screen this observer handles
    @Override
    public final void onChanged(Object obj) {
        int visibility;
        int shortcutsVisibility = 0;
        switch (this.type) {
            case 0: {
                ExploreFragment fragment = this.fragment;
                // 0 is View.VISIBLE and 8 is View.GONE, so true shows the unread dot and false
                // removes it from the layout.
                Boolean hasUnread = (Boolean) obj;
                ((FragmentExploreBinding) fragment.binding).unreadIndicator.setVisibility(hasUnread.booleanValue() ? 0 : 8);
                return;
            }

            case 1: {
                ExploreFragment fragment = this.fragment;
                Boolean refreshing = (Boolean) obj;
                ((FragmentExploreBinding) fragment.binding).swipeRefresh.setRefreshing(refreshing.booleanValue());
                return;
            }

            case 2: {
                ExploreFragment fragment = this.fragment;
                // The emitted value is ignored; any emission navigates to favorites through the
                // navigateSafely helper.
                CommonExtensionsKt.navigateSafely(fragment.getNavController(), new ActionOnlyNavDirections(R.id.action_explore_to_favoritesFragment));
                return;
            }

            case 3: {
                ExploreFragment fragment = this.fragment;
                // Same as the favorites case: the value is ignored and each emission navigates to
                // notifications.
                CommonExtensionsKt.navigateSafely(fragment.getNavController(), new ActionOnlyNavDirections(R.id.action_explore_to_notificationsFragment));
                return;
            }

            case 4: {
                ExploreFragment fragment = this.fragment;
                ExploreHeaderComponent exploreHeaderComponent = (ExploreHeaderComponent) obj;
                HeaderAdapter headerAdapter = fragment.headerAdapter;
                // When the adapter has not been created yet, the header value is dropped.
                if (headerAdapter != null) {
                    // The single header is wrapped in a one-item list, so the diff compares the
                    // old adapter contents with exactly one new entry.
                    List headerItems = CollectionsKt.listOf(exploreHeaderComponent);
                    // The diff is calculated before the items are swapped and dispatched only
                    // after, because dispatchUpdatesTo issues notify calls that the RecyclerView
                    // resolves against the adapter's current contents.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new HeaderDiffCallback(headerAdapter, headerItems));
                    headerAdapter.items.clear();
                    headerAdapter.items.addAll(headerItems);
                    diffResult.dispatchUpdatesTo(headerAdapter);
                    return;
                }
                return;
            }

            case 5: {
                ExploreFragment fragment = this.fragment;
                List list = (List) obj;
                ProgramAdapter programAdapter = fragment.programAdapter;
                if (programAdapter != null) {
                    programAdapter.submitList(list);
                }
                View raceHeader = ((FragmentExploreBinding) fragment.binding).raceHeader;
                // Header and card both follow whether the list has entries: a null or empty list
                // hides them (8), otherwise they show (0).
                raceHeader.setVisibility(!(list == null || list.isEmpty()) ? 0 : 8);
                View raceCard = ((FragmentExploreBinding) fragment.binding).raceCard;
                raceCard.setVisibility((list == null || list.isEmpty()) ? 8 : 0);
                return;
            }

            case 6: {
                ExploreFragment fragment = this.fragment;
                List widgets = (List) obj;
                // size is read before any null check, so this branch expects a non-null list.
                int size = widgets.size();
                RecyclerView.ItemDecoration oldDecoration = fragment.widgetDecoration;
                // The previous decoration is removed first; RecyclerView keeps every decoration
                // added, so skipping this would stack offsets on each emission.
                if (oldDecoration != null) {
                    ((FragmentExploreBinding) fragment.binding).widgetRecycler.removeItemDecoration(oldDecoration);
                }
                // More than two widgets are shown in a horizontal grid of two rows
                if (size > 2) {
                    RecyclerView recyclerView = ((FragmentExploreBinding) fragment.binding).widgetRecycler;
                    Context context = fragment.requireContext();
                    // Span count 2 with orientation 0 (horizontal) lays items out in two rows that
                    // scroll sideways; for example, five widgets fill three columns.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2, 0, false));
                    fragment.widgetDecoration = new GridWidgetDecoration(fragment);
                } else {
                    RecyclerView recyclerView = ((FragmentExploreBinding) fragment.binding).widgetRecycler;
                    // Two or fewer widgets sit in a single horizontal row with the linear
                    // decoration.
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 0, false));
                    fragment.widgetDecoration = new LinearWidgetDecoration(fragment);
                }
                RecyclerView.ItemDecoration newDecoration = fragment.widgetDecoration;
                // Only the decoration just created is added, so exactly one is attached after each
                // emission.
                if (newDecoration != null) {
                    ((FragmentExploreBinding) fragment.binding).widgetRecycler.addItemDecoration(newDecoration);
                }
                WidgetAdapter widgetAdapter = fragment.widgetAdapter;
                if (widgetAdapter != null) {
                    widgetAdapter.submitList(widgets);
                }
                RecyclerView widgetRecycler = ((FragmentExploreBinding) fragment.binding).widgetRecycler;
                // widgets.isEmpty() ^ true means not empty; the recycler and the shortcuts header
                // are shown or hidden together.
                widgetRecycler.setVisibility(widgets.isEmpty() ^ true ? 0 : 8);
                View shortcutsHeader = ((FragmentExploreBinding) fragment.binding).shortcutsHeader;
                if (widgets.isEmpty()) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
                shortcutsHeader.setVisibility(visibility);
                return;
            }

            case 7: {
                ExploreFragment fragment = this.fragment;
                List featured = (List) obj;
                FeaturedAdapter featuredAdapter = fragment.featuredAdapter;
                if (featuredAdapter != null) {
                    // As with the header, the diff runs against the old items and is dispatched
                    // after the list is replaced.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FeaturedDiffCallback(featuredAdapter, featured));
                    featuredAdapter.items.clear();
                    featuredAdapter.items.addAll(featured);
                    diffResult.dispatchUpdatesTo(featuredAdapter);
                }
                View featuredRecycler = ((FragmentExploreBinding) fragment.binding).featuredRecycler;
                featuredRecycler.setVisibility(!(featured == null || featured.isEmpty()) ? 0 : 8);
                View featuredHeader = ((FragmentExploreBinding) fragment.binding).featuredHeader;
                // shortcutsVisibility starts at 0, so the featured header shows unless the list is
                // null or empty.
                if (featured == null || featured.isEmpty()) {
                    shortcutsVisibility = 8;
                }
                featuredHeader.setVisibility(shortcutsVisibility);
                return;
            }

            default: {
                ExploreFragment fragment = this.fragment;
                ContactInfo contactInfo = (ContactInfo) obj;
                ((FragmentExploreBinding) fragment.binding).socialContainer.removeAllViews();
                if (contactInfo != null && contactInfo.socialLinks != null) {
                    int index = 0;
                    for (Object item : contactInfo.socialLinks) {
                        int nextIndex = index + 1;
                        // index counts links from zero; the else branch is reached only if the
                        // count has wrapped past Integer.MAX_VALUE and become negative.
                        if (index >= 0) {
                            SocialLink socialLink = (SocialLink) item;
                            LayoutInflater inflater = fragment.getLayoutInflater();
                            LinearLayout socialContainer = ((FragmentExploreBinding) fragment.binding).socialContainer;
                            // attachToRoot is true, so each inflated row is added to the container
                            // in list order.
                            ItemSocialLinkBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_social_link, socialContainer, true);
                            AppCompatImageView iconView = binding.icon;
                            Icon icon = socialLink.icon;
                            Integer imageRes = null;
                            if (icon != null) {
                                imageRes = icon.getImageRes();
                            }
                            // Falls back to the general social icon when the link has no icon or
                            // its icon yields no image resource.
                            iconView.setImageResource(imageRes == null ? Icon.GENERAL_SOCIAL.getImageRes() : imageRes.intValue());
                            binding.name.setText(socialLink.name);
                            View divider = binding.divider;
                            // The divider is hidden only on the last row: with three links the
                            // last index is 2, so rows 0 and 1 show a divider and row 2 does not.
                            divider.setVisibility(index != CollectionsKt.getLastIndex(contactInfo.socialLinks) ? 0 : 8);
                            // Each row's click listener is built from the fragment and that row's
                            // own link.
                            binding.container.setOnClickListener(new ViewClickListener(fragment, socialLink));
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                View discoverMoreHeader = ((FragmentExploreBinding) fragment.binding).discoverMoreHeader;
                // Header and card show only when contact info exists and has at least one social
                // link; a null contactInfo, a null list or an empty list hides both.
                discoverMoreHeader.setVisibility(!(contactInfo != null && contactInfo.socialLinks != null && (contactInfo.socialLinks.isEmpty() ^ true)) ? 8 : 0);
                View socialCardView = ((FragmentExploreBinding) fragment.binding).socialCardView;
                socialCardView.setVisibility((contactInfo == null || contactInfo.socialLinks == null || !(contactInfo.socialLinks.isEmpty() ^ true)) ? 8 : 0);
                return;
            }
        }
    }
}
