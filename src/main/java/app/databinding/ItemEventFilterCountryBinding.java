/*
 * Binds a country filter row made of a container, an inner content layout, an icon, a clear icon
 * and the country text. Four of those views come from id lookups into slots 1 to 4. The container
 * is read from slot 0, which no id maps to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemEventFilterCountryBinding extends PlainBinding {
    /**
     * No entry targets slot 0, so containerLayout depends on mapBindings filling that slot by
     * other means.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.contentLayout, 1);
        viewIdMap.put(R.id.iconImageView, 2);
        viewIdMap.put(R.id.clearIconImageView, 3);
        viewIdMap.put(R.id.country, 4);
    }
    public final LinearLayout containerLayout;
    public final LinearLayout contentLayout;
    public final ImageView iconImageView;
    public final ImageView clearIconImageView;
    public final TextView country;

    public ItemEventFilterCountryBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, 0 to 4, give one slot to each field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ItemEventFilterCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // This is null if mapBindings places nothing at slot 0, and a non-LinearLayout there
        // throws ClassCastException.
        containerLayout = (LinearLayout) bindings[0];
        contentLayout = (LinearLayout) bindings[1];
        iconImageView = (ImageView) bindings[2];
        clearIconImageView = (ImageView) bindings[3];
        country = (TextView) bindings[4];
        setRootTag(root);
    }
}
