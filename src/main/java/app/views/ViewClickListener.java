/*
 * Serves as one click handler for many screens. Each constructor sets kind from the pair of owner
 * and target types it receives. onClick switches on kind and casts owner and target back to those
 * types. The actions it can take are toggling an expandable filter section, passing a date picker,
 * country or filter value to the owner's callback, tracking and opening a social link, navigating
 * to participant tracking, and showing a popup menu. The casts hold because kind is assigned only
 * in the constructors, next to matching owner and target types.
 */
package app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import app.analytics.AnalyticsRequest;
import androidx.navigation.NavController;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import app.analytics.AnalyticsEvent;
import app.overviewholders.CountryListViewHolder;
import app.navigation.CommonExtensionsKt;
import app.navigation.TrackingDirections;
import app.ui.handlers.FilterItem;
import browser.BrowserExtensions;
import filters.FilterChipViewHolder;
import filters.FilterOptionViewHolder;

import nu.veldezo.event_core.data.model.CountryCount;
import nu.veldezo.event_core.data.model.FilterOption;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.SocialLink;
import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.explore.ExploreFragment;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;
import nu.veldezo.sportid.register.RegisterActivity;

import explore.ExploreViewModel;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Kind values: 0 date section toggle, 1 date picker, 2 sport section toggle, 3 country, 4
     * social link, 5 tracking, 6 filter option, 7 filter chip, 8 registration popup, which onClick
     * reaches through default.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public ViewClickListener(ExploreFragment owner, SocialLink target) {
        this.kind = 4;
        this.owner = owner;
        this.target = target;
    }

    public ViewClickListener(EventProfileFragment owner, Profile target) {
        this.kind = 5;
        this.owner = owner;
        this.target = target;
    }

    public ViewClickListener(RegisterActivity owner, PopupMenu target) {
        this.kind = 8;
        this.owner = owner;
        this.target = target;
    }

    public ViewClickListener(DateFilterViewHolder owner, MaterialDatePicker target) {
        this.kind = 1;
        this.owner = owner;
        this.target = target;
    }

    public ViewClickListener(DateFilterViewHolder owner, FilterItem target) {
        this.kind = 0;
        this.owner = owner;
        this.target = target;
    }

    public ViewClickListener(SportFilterViewHolder owner, FilterItem target) {
        this.kind = 2;
        this.owner = owner;
        this.target = target;
    }

    public ViewClickListener(CountryListViewHolder owner, CountryCount target) {
        this.kind = 3;
        this.owner = owner;
        this.target = target;
    }

    public ViewClickListener(FilterOptionViewHolder owner, FilterOption target) {
        this.kind = 6;
        this.owner = owner;
        this.target = target;
    }

    public ViewClickListener(FilterChipViewHolder owner, FilterOption target) {
        this.kind = 7;
        this.owner = owner;
        this.target = target;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        View expandable;
        ImageView imageView;
        ImageView imageView2;
        // i becomes 1 only when the section is visible after the toggle.
        int i = 0;
        switch (this.kind) {
            case 0:
                DateFilterViewHolder dateHolder = (DateFilterViewHolder) this.owner;
                FilterItem item = (FilterItem) this.target;
                // Toggle the section and show a minus icon while it is open, a plus icon otherwise
                expandable = dateHolder.getBinding().contentLayout;
                View dateContentCurrent = dateHolder.getBinding().contentLayout;
                // Visibility 0 is VISIBLE and 8 is GONE, so a visible section becomes GONE and a
                // GONE or INVISIBLE one becomes VISIBLE.
                expandable.setVisibility((dateContentCurrent.getVisibility() == 0) ^ true ? 0 : 8);
                imageView2 = dateHolder.getBinding().iconImageView;
                View dateContent = dateHolder.getBinding().contentLayout;
                // This is read after the change above, so it sees the new state.
                if (dateContent.getVisibility() == 0) {
                    i = 1;
                }
                imageView2.setImageResource(i != 0 ? R.drawable.ic_minus_small : R.drawable.ic_plus_small);
                // The key is reported on every click, whether the section opened or closed.
                dateHolder.getOnFilterSelected().invoke(item.key);
                return;
            case 1:
                DateFilterViewHolder dateHolder2 = (DateFilterViewHolder) this.owner;
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.target;
                // This listener does not show the picker itself; it only passes it to onPicker.
                dateHolder2.getOnPicker().invoke(materialDatePicker);
                return;
            case 2:
                SportFilterViewHolder sportHolder = (SportFilterViewHolder) this.owner;
                FilterItem item2 = (FilterItem) this.target;
                expandable = sportHolder.getBinding().sportsRecyclerView;
                View sportRecycler = sportHolder.getBinding().sportsRecyclerView;
                // The sports list and its icon use the same toggle as the date case.
                expandable.setVisibility((sportRecycler.getVisibility() == 0) ^ true ? 0 : 8);
                imageView = sportHolder.getBinding().sportIcon;
                View sportRecycler2 = sportHolder.getBinding().sportsRecyclerView;
                if (sportRecycler2.getVisibility() == 0) {
                    i = 1;
                }
                imageView.setImageResource(i != 0 ? R.drawable.ic_minus_small : R.drawable.ic_plus_small);
                sportHolder.getOnFilterSelected().invoke(item2.key);
                return;
            case 3:
                CountryListViewHolder countryListViewHolder = (CountryListViewHolder) this.owner;
                CountryCount countryCount = (CountryCount) this.target;
                // Only the country inside CountryCount is passed on; the count is not used here.
                countryListViewHolder.getCountryListener().invoke(countryCount.country);
                return;
            case 4:
                // owner is held as EventBaseFragment, and its view model is cast to
                // ExploreViewModel to reach the analytics tracker.
                EventBaseFragment exploreFragment = (ExploreFragment) this.owner;
                SocialLink socialLink = (SocialLink) this.target;
                ExploreViewModel viewModel = (ExploreViewModel) exploreFragment.getViewModel();
                String name = socialLink.name;
                // The tracking event is sent before the URL is opened and carries the link's name.
                viewModel.analytics.tracker.track(new AnalyticsRequest("explore_click_social", new AnalyticsEvent.SocialEvent(name), null, 4));
                BrowserExtensions.openUrl(exploreFragment, socialLink.url);
                return;
            case 5:
                EventBaseFragment profileFragment = (EventProfileFragment) this.owner;
                Profile profile = (Profile) this.target;
                Participant participant = profile.getParticipant();
                // TrackingDirections is built from the participant's id and race id and handed to
                // navigateSafely rather than calling the controller directly.
                NavController controller = profileFragment.getNavController();
                long id = participant.getId();
                long raceId = participant.getRace_id();
                CommonExtensionsKt.navigateSafely(controller, new TrackingDirections(id, raceId));
                return;
            case 6:
                FilterOptionViewHolder filterOptionViewHolder = (FilterOptionViewHolder) this.owner;
                FilterOption filterOption = (FilterOption) this.target;
                // Both filter kinds pass the option's value, with null as the second argument.
                filterOptionViewHolder.getSelectionListener().invoke(filterOption.value, null);
                return;
            case 7:
                FilterChipViewHolder filterChipViewHolder = (FilterChipViewHolder) this.owner;
                FilterOption filterOption2 = (FilterOption) this.target;
                filterChipViewHolder.getSelectionListener().invoke(filterOption2.value, null);
                return;
            default:
                RegisterActivity registerActivity = (RegisterActivity) this.owner;
                PopupMenu popupMenu = (PopupMenu) this.target;
                // hideKeyboard receives the clicked view and runs before the popup is shown.
                registerActivity.hideKeyboard(view);
                popupMenu.show();
                return;
        }
    }
}
