/*
 * Wraps the inflated marker_stop layout in a binding with no views or variables of its own;
 * callers get it from inflate and use only its root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class MarkerStopBinding extends PlainBinding {

    public MarkerStopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }

    public static MarkerStopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to MarkerStopBinding, so the marker_stop layout must map to
        // this class.
        return DataBindingUtil.inflate(inflater, R.layout.marker_stop, parent, attachToParent);
    }
}
