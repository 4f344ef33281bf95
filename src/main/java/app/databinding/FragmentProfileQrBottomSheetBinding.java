package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentProfileQrBottomSheetBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.content, 1);
        viewIdMap.put(R.id.loader, 2);
        viewIdMap.put(R.id.qrImage, 3);
    }

    public final LinearLayout content;
    public final ProgressBar loader;
    public final LinearLayout qrContainer;
    public final ImageView qrImage;

    public FragmentProfileQrBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FragmentProfileQrBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        content = (LinearLayout) bindings[1];
        loader = (ProgressBar) bindings[2];
        qrContainer = (LinearLayout) bindings[0];
        qrImage = (ImageView) bindings[3];
        setRootTag(root);
    }
}
