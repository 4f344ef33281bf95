/*
 * Binds an empty-state item made of an icon, a title, a subtitle and an EventButton. mapBindings
 * walks the root once and places each view it finds by id into the slot that viewIdMap gives it.
 * The private constructor then casts those four slots into typed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.components.EventButton;

public class ItemEmptyBinding extends PlainBinding {
    /**
     * Slots 1 to 4 here line up with the indexes read in the private constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.subtitle, 3);
        viewIdMap.put(R.id.button, 4);
    }
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final EventButton button;

    public ItemEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // Five entries hold slots 0 to 4, so changing viewIdMap means updating this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ItemEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        icon = (ImageView) bindings[1];
        title = (TextView) bindings[2];
        subtitle = (TextView) bindings[3];
        // Throws ClassCastException if the view with the button id is not an EventButton.
        button = (EventButton) bindings[4];
        setRootTag(root);
    }
}
