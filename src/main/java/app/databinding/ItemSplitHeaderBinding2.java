/*
 * Binds the split header layout, which has no child view fields. The constructor only tags the
 * root, and inflate builds the binding from item_split_header through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemSplitHeaderBinding2 extends PlainBinding {

    public ItemSplitHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }

    /**
     * The inflated binding is cast to this class; with attachToParent true, the root view is also
     * added to parent.
     */
    public static ItemSplitHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_split_header, parent, attachToParent);
    }
}
