/*
 * Gives the tracking map screen typed access to seven views, found by id in one walk of the view
 * tree. One of those views is wrapped in a nested binding rather than kept as a raw view. The
 * public constructor runs mapBindings with viewIdMap into an eight-slot array. The private
 * constructor then casts slots 1 to 7 into fields before tagging the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.PageIndicator;

public class FragmentTrackingMapBinding extends PlainBinding {
    /**
     * These slot numbers must match the indexes read in the private constructor; no id maps to
     * slot 0.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.raceView, 1);
        viewIdMap.put(R.id.participantPagerContainer, 2);
        viewIdMap.put(R.id.participantPager, 3);
        viewIdMap.put(R.id.pagerIndicator, 4);
        viewIdMap.put(R.id.findParticipantsButton, 5);
        viewIdMap.put(R.id.bottomNavigation, 6);
        viewIdMap.put(R.id.bottomSheet, 7);
    }
    public final View raceView;
    public final LinearLayout participantPagerContainer;
    public final ViewPager2 participantPager;
    public final PageIndicator pagerIndicator;
    public final EventButton findParticipantsButton;
    public final BottomNavigationView bottomNavigation;
    public final PoiInfoBottomSheetBinding bottomSheet;

    public FragmentTrackingMapBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indexes 0 through 7, the highest being bottomSheet.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private FragmentTrackingMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        raceView = (View) bindings[1];
        participantPagerContainer = (LinearLayout) bindings[2];
        participantPager = (ViewPager2) bindings[3];
        pagerIndicator = (PageIndicator) bindings[4];
        findParticipantsButton = (EventButton) bindings[5];
        bottomNavigation = (BottomNavigationView) bindings[6];
        // The view in slot 7 becomes the root of a new PoiInfoBottomSheetBinding built with the
        // same component, so the sheet's children are reached through that object.
        bottomSheet = new PoiInfoBottomSheetBinding(bindingComponent, (View) bindings[7]);
        setRootTag(root);
    }
}
