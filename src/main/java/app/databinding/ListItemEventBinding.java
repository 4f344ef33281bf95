/*
 * Binds an event list row with a title text and a menu text. mapBindings fills a three-slot array
 * with title in slot 1 and menu in slot 2. The private constructor casts both before tagging the
 * root. inflate builds the binding from list_item_event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ListItemEventBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.menu, 2);
    }

    public final TextView title;
    public final TextView menu;

    public ListItemEventBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 3 covers slot 0 and the two mapped slots; mapping an ID to slot 3 would
        // index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ListItemEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        title = (TextView) bindings[1];
        menu = (TextView) bindings[2];
        setRootTag(root);
    }

    public static ListItemEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates list_item_event; the result is cast to this class, so another binding type for
        // that layout would throw.
        return DataBindingUtil.inflate(inflater, R.layout.list_item_event, root, attachToRoot);
    }
}
