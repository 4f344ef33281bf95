/*
 * Binds a race or sport list row with an icon, a title and a subtitle. mapBindings builds a
 * four-slot array keyed by viewIdMap. The private constructor casts slots 1 to 3 into the three
 * fields and then tags the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ListItemRaceSportBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.subtitle, 3);
    }

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public ListItemRaceSportBinding(DataBindingComponent bindingComponent, View root) {
        // The size is 4, the highest mapped slot (3) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ListItemRaceSportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Throws ClassCastException if the view with R.id.icon is not an ImageView.
        icon = (ImageView) bindings[1];
        title = (TextView) bindings[2];
        subtitle = (TextView) bindings[3];
        setRootTag(root);
    }
}
