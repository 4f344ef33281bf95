/*
 * Binds the about bottom sheet: mapBindings walks the root's view tree and fills a slot array, and
 * the private constructor casts each slot into a public field before tagging the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentAboutBottomSheetBinding extends PlainBinding {

    /**
     * Maps a view id to its slot in the array; slot 0 is not listed and is read as aboutContainer.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.aboutBuild, 1);
        viewIdMap.put(R.id.aboutCopyright, 2);
        viewIdMap.put(R.id.aboutVersion, 3);
    }

    public final TextView aboutBuild;
    public final LinearLayout aboutContainer;
    public final TextView aboutCopyright;
    public final TextView aboutVersion;

    public FragmentAboutBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 is one past the highest slot, 3; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FragmentAboutBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        aboutBuild = (TextView) bindings[1];
        aboutContainer = (LinearLayout) bindings[0];
        aboutCopyright = (TextView) bindings[2];
        aboutVersion = (TextView) bindings[3];
        setRootTag(root);
    }
}
