/*
 * Finds a layout's bottom navigation view: mapBindings fills a two-slot array using viewIdMap,
 * slot 1 becomes bottomNavigation, and setRootTag is called on the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ActivityMireRiaMainBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.bottomNavigation, 1);
    }

    public final BottomNavigationView bottomNavigation;

    public ActivityMireRiaMainBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots cover the mapped index 1; slot 0 is never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ActivityMireRiaMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        bottomNavigation = (BottomNavigationView) bindings[1];
        setRootTag(root);
    }
}
