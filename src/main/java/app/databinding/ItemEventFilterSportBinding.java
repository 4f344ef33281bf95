/*
 * Binds a sport filter row made of a container, a sport icon and a recycler of sports. The icon
 * and the recycler are found by id into slots 1 and 2. The container is cast from slot 0, which
 * viewIdMap does not target.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemEventFilterSportBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.sportIcon, 1);
        viewIdMap.put(R.id.sportsRecyclerView, 2);
    }
    public final LinearLayout containerLayout;
    public final ImageView sportIcon;
    public final RecyclerView sportsRecyclerView;

    public ItemEventFilterSportBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indexes 0 to 2, one per field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ItemEventFilterSportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // This is null unless mapBindings fills slot 0, since no id in viewIdMap points there.
        containerLayout = (LinearLayout) bindings[0];
        sportIcon = (ImageView) bindings[1];
        sportsRecyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
    }
}
