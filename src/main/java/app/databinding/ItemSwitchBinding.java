/*
 * Binds a layout with several root views: the first becomes the main root, and all of them get
 * tagged. An empty array throws on views[0].
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSwitchBinding extends PlainBinding {

    public ItemSwitchBinding(DataBindingComponent bindingComponent, View[] views) {
        super(bindingComponent, views[0]);
        setRootTag(views);
    }
}
