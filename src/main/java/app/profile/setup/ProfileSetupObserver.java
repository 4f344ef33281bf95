/*
 * Observes LiveData for the multi-page profile setup host, with five behaviours chosen by a mode
 * fixed at construction. A profile builds the pager adapter. A page index moves the pager, page
 * indicator, back button and start number info together. Boolean emissions step back a page, open
 * the start number info sheet, or finish setup by notifying the event view model and navigating
 * up. Stepping back changes the view model's progress rather than the pager directly.
 */
package app.profile.setup;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import app.databinding.FragmentProfileSetupBinding;
import app.navigation.CommonExtensionsKt;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment;

public final class ProfileSetupObserver implements Observer {
    public final int mode;
    public final ProfileSetupFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // Modes 0, 1 and 4 expect a Boolean, mode 2 a Profile and mode 3 an Integer page index. A
        // mismatched LiveData throws ClassCastException at the cast.
        switch (mode) {
            case 0:
                showPreviousPage(fragment, (Boolean) obj);
                return;
            case 1:
                showStartNumberInfo(fragment, (Boolean) obj);
                return;
            case 2:
                setupPager(fragment, (Profile) obj);
                return;
            case 3:
                showPage(fragment, (Integer) obj);
                return;
            default:
                finishSetup(fragment, (Boolean) obj);
                return;
        }
    }

    /**
     * On the first page, index 0, nothing happens. Otherwise progress is set to the previous
     * index, so page 3 becomes 2. The Boolean is ignored.
     */
    private static void showPreviousPage(ProfileSetupFragment profileSetupFragment, Boolean bool) {
        ViewDataBinding dataBinding = profileSetupFragment.binding;
        int currentItem = ((FragmentProfileSetupBinding) dataBinding).viewPager.getCurrentItem();
        if (currentItem != 0) {
            profileSetupFragment.getViewModel().setProgress(currentItem - 1);
        }
    }

    /**
     * The bottom sheet is reached through a navigation action that carries no arguments, and the
     * Boolean is ignored.
     */
    private static void showStartNumberInfo(ProfileSetupFragment profileSetupFragment, Boolean bool) {
        NavController navController = profileSetupFragment.getNavController();
        CommonExtensionsKt.navigateSafely(navController,
                new ActionOnlyNavDirections(R.id.action_profileSetupFragment_to_startNumberInfoBottomSheetFragment));
    }

    /**
     * Each profile emission replaces the adapter with a new one built from that profile, so the
     * pages are rebuilt.
     */
    private static void setupPager(ProfileSetupFragment profileSetupFragment, Profile profile) {
        ViewDataBinding dataBinding = profileSetupFragment.binding;
        ((FragmentProfileSetupBinding) dataBinding).viewPager.setAdapter(new ProfileSetupPagerAdapter(profileSetupFragment, profile));
    }

    private static void showPage(ProfileSetupFragment profileSetupFragment, Integer num) {
        int intValue = num.intValue();
        ViewDataBinding dataBinding = profileSetupFragment.binding;
        RecyclerView.Adapter adapter = ((FragmentProfileSetupBinding) dataBinding).viewPager.getAdapter();
        // An index at or past the page count is ignored. With no adapter the count is 0, so every
        // index is ignored. With 4 pages, index 4 changes nothing.
        if (intValue < (adapter != null ? adapter.getItemCount() : 0)) {
            ViewDataBinding dotsBinding = profileSetupFragment.binding;
            ((FragmentProfileSetupBinding) dotsBinding).pageIndicator.setSelection(num.intValue());
            ViewDataBinding pagerBinding = profileSetupFragment.binding;
            ((FragmentProfileSetupBinding) pagerBinding).viewPager.setCurrentItem(num.intValue());
            ViewDataBinding backBinding = profileSetupFragment.binding;
            ((FragmentProfileSetupBinding) backBinding).back.setVisibility(num.intValue() != 0 ? View.VISIBLE : View.GONE);
            ViewDataBinding infoBinding = profileSetupFragment.binding;
            // The last-page check reads the adapter count again, so with 4 pages only index 3
            // shows the info view.
            View view = ((FragmentProfileSetupBinding) infoBinding).startNumberInfo;
            ViewDataBinding adapterBinding = profileSetupFragment.binding;
            RecyclerView.Adapter pagerAdapter = ((FragmentProfileSetupBinding) adapterBinding).viewPager.getAdapter();
            // The start number info is only shown on the last page
            view.setVisibility(num.intValue() == (pagerAdapter != null ? pagerAdapter.getItemCount() : 0) - 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The event view model is told setup finished before this screen navigates up, and the Boolean
     * is ignored.
     */
    private static void finishSetup(ProfileSetupFragment profileSetupFragment, Boolean bool) {
        profileSetupFragment.getEventViewModel().onProfileSetupFinished();
        profileSetupFragment.getNavController().navigateUp();
    }

    public ProfileSetupObserver(ProfileSetupFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
