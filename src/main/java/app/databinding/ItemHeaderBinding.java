/*
 * Binds a header item and exposes one info icon, looked up directly by id instead of through
 * mapBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemHeaderBinding extends PlainBinding {

    public final ImageView infoIcon;

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Null if no view under root carries the infoIcon id.
        infoIcon = root.findViewById(R.id.infoIcon);
        setRootTag(root);
    }
}
