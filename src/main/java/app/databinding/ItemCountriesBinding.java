/*
 * Binds a countries item whose only exposed view is a LinearLayout container, found by id through
 * mapBindings. The static inflate helper builds it from the item_countries layout through
 * DataBindingUtil instead of the public constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemCountriesBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.countries, 1);
    }
    public final LinearLayout countries;

    public ItemCountriesBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are used: slot 1 holds countries, and viewIdMap leaves slot 0 untouched.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ItemCountriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        countries = (LinearLayout) bindings[1];
        setRootTag(root);
    }

    /**
     * The parent supplies layout params for the inflated root and receives it as a child only when
     * attachToParent is true.
     */
    public static ItemCountriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_countries, parent, attachToParent);
    }
}
