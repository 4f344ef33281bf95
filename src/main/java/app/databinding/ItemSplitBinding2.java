/*
 * Binds a split row that shows a LinearProgressIndicator and carries a Split model. The public
 * constructor maps the indicator into slot 1 of a two-slot array, and the private one casts it and
 * tags the root. setSplit and getSplit store and read the model under one variable id in the base
 * class, and inflate builds the binding from item_split.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.data.model.Split;

public class ItemSplitBinding2 extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.progressIndicator, 1);
    }

    public final LinearProgressIndicator progressIndicator;

    public ItemSplitBinding2(DataBindingComponent bindingComponent, View root) {
        // The size of 2 covers slot 0 and the indicator's slot, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ItemSplitBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        progressIndicator = (LinearProgressIndicator) bindings[1];
        setRootTag(root);
    }

    public static ItemSplitBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates item_split and casts the result to this class; it throws if DataBindingUtil
        // returns a different binding type for that layout.
        return DataBindingUtil.inflate(inflater, R.layout.item_split, parent, attachToParent);
    }

    public Split getSplit() {
        // Reads variable id 101 and casts it to Split; this throws if another type was stored
        // under that id.
        return (Split) getVariable(101);
    }

    public void setSplit(Split split) {
        // Must use the same id, 101, as getSplit, or the getter will not see the value stored
        // here.
        setVariable(101, split);
    }
}
