/*
 * Wraps the inflated marker_start layout in a binding with no views or variables of its own;
 * callers get it from inflate and use only its root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class MarkerStartBinding extends PlainBinding {

    public MarkerStartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }

    public static MarkerStartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to MarkerStartBinding, so the marker_start layout must map to
        // this class.
        return DataBindingUtil.inflate(inflater, R.layout.marker_start, parent, attachToParent);
    }
}
