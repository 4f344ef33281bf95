/*
 * Binds a header item made of an EventButton and a bottom Space. mapBindings fills slots 1 and 2
 * through viewIdMap, and the private constructor casts them into fields. The static inflate helper
 * creates the binding from item_header_button through DataBindingUtil.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.EventButton;

public class ItemHeaderButtonBinding extends PlainBinding {

    /**
     * Each id maps to the slot that the private constructor reads: tvButton to 1 and spaceBottom
     * to 2.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvButton, 1);
        viewIdMap.put(R.id.spaceBottom, 2);
    }

    public final EventButton tvButton;
    public final Space spaceBottom;

    public ItemHeaderButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots reach index 2; slot 0 has no id mapped to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ItemHeaderButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvButton = (EventButton) bindings[1];
        spaceBottom = (Space) bindings[2];
        setRootTag(root);
    }

    /**
     * The root parameter gives layout params to the inflated view and receives it as a child only
     * when attachToRoot is true.
     */
    public static ItemHeaderButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_header_button, root, attachToRoot);
    }
}
