/*
 * Shows a point of interest in a bottom sheet. The views are found once at construction, and
 * setPoi writes the icon, title and subtitle straight into them. No binding variable is stored, so
 * the shown point cannot be read back from this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.data.model.Poi;

public class PoiInfoBottomSheetBinding extends PlainBinding {

    /**
     * The ids fill slots 1 to 4 of a 5-slot array, matching the indexes the constructor reads.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.distanceText, 1);
        viewIdMap.put(R.id.icon, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.subtitle, 4);
    }

    public final TextView distanceText;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public PoiInfoBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private PoiInfoBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        distanceText = (TextView) bindings[1];
        icon = (ImageView) bindings[2];
        title = (TextView) bindings[3];
        subtitle = (TextView) bindings[4];
        setRootTag(root);
    }

    public void setPoi(Poi poi) {
        // poi must not be null, because its icon is read first; with no icon, the old image is
        // removed rather than left over from an earlier point.
        if (poi.getIcon() != null) {
            icon.setImageResource(poi.getIcon().getImageRes());
        } else {
            icon.setImageDrawable(null);
        }
        title.setText(poi.getTitle());
        subtitle.setText(poi.getSubtitle());
        // This text is cleared on every call, so a distance from an earlier point never stays; any
        // distance must be set after setPoi returns.
        distanceText.setText(null);
    }
}
