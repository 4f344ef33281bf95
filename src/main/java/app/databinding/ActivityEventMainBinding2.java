/*
 * Finds a bottom navigation view and its constraint Group under a bound layout's root. mapBindings
 * walks the views once and puts each view whose id is in viewIdMap into that slot of an array. The
 * private constructor then casts slots 1 and 2 into the fields and calls setRootTag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ActivityEventMainBinding2 extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.bottomNavGroup, 1);
        viewIdMap.put(R.id.bottomNavigation, 2);
    }

    public final Group bottomNavGroup;
    public final BottomNavigationView bottomNavigation;

    public ActivityEventMainBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count, one past the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ActivityEventMainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        bottomNavGroup = (Group) bindings[1];
        bottomNavigation = (BottomNavigationView) bindings[2];
        setRootTag(root);
    }
}
