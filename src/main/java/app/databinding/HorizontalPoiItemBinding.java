/*
 * Binds a point-of-interest item with an image and a title, plus a poi field that callers set to
 * fill in the title. It can be built through inflate, which goes through DataBindingUtil, or
 * directly from an existing root. In either case, mapBindings fills slots 1 and 2 from viewIdMap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.data.model.Poi;

public class HorizontalPoiItemBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.title, 2);
    }
    public final ImageView image;
    public final TextView title;

    public HorizontalPoiItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private HorizontalPoiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        image = (ImageView) bindings[1];
        title = (TextView) bindings[2];
        setRootTag(root);
    }

    /**
     * Holds the last Poi passed to setPoi and stays null until the first call.
     */
    private Poi poi;

    public Poi getPoi() {
        return poi;
    }

    /**
     * Only the title view is updated from the Poi; image is left to callers. A null poi throws
     * NullPointerException at getTitle, after the field has been assigned.
     */
    public void setPoi(Poi poi) {
        this.poi = poi;
        title.setText(poi.getTitle());
    }

    /**
     * Inflates horizontal_poi_item and returns the binding that DataBindingUtil creates for it,
     * typed as this class through the generic return.
     */
    public static HorizontalPoiItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.horizontal_poi_item, parent, attachToParent);
    }
}
