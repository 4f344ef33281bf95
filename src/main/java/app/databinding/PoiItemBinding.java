/*
 * Abstract base for a point-of-interest row binding. It holds the title and subtitle TextViews and
 * the Poi, which subclasses take through setPoi.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.data.model.Poi;

public abstract class PoiItemBinding extends ViewDataBinding {

    public Poi mPoi;

    public final TextView subtitle;
    public final TextView title;

    public PoiItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setPoi(Poi poi);
}
