/*
 * Binds a participant row made up of an image, a DonutProgress ring, name and subtitle texts, and
 * an initials text. mapBindings collects the views into a six-slot array keyed by viewIdMap. The
 * private constructor casts slots 1 to 5 into typed fields and then tags the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemParticipantBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each ID's slot number must match the index read in the private constructor; swapping two
        // entries would cast the wrong view.
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.progress, 2);
        viewIdMap.put(R.id.name, 3);
        viewIdMap.put(R.id.subtitle, 4);
        viewIdMap.put(R.id.initials, 5);
    }

    public final ImageView image;
    public final DonutProgress progress;
    public final TextView name;
    public final TextView subtitle;
    public final TextView initials;

    public ItemParticipantBinding(DataBindingComponent bindingComponent, View root) {
        // The size is 6, which covers slots 0 to 5; slot 0 is allocated but never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ItemParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        image = (ImageView) bindings[1];
        // This cast requires the R.id.progress view to be a DonutProgress from the circleprogress
        // library; any other widget throws ClassCastException.
        progress = (DonutProgress) bindings[2];
        name = (TextView) bindings[3];
        subtitle = (TextView) bindings[4];
        initials = (TextView) bindings[5];
        setRootTag(root);
    }
}
