/*
 * Binds the QR bottom sheet: a loader, the content area with the QR image, and scan and share
 * buttons. Besides the fields filled from mapBindings, setVariable wires both buttons to a
 * ProfileQrViewModel when it arrives under variable id 6.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import nu.veldezo.event_core.components.EventButton;
import profileqr.ProfileQrViewModel;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentProfileQrBottomSheetBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.content, 1);
        viewIdMap.put(R.id.loader, 2);
        viewIdMap.put(R.id.qrImage, 3);
        viewIdMap.put(R.id.scanButton, 4);
        viewIdMap.put(R.id.shareButton, 5);
    }

    public final LinearLayout content;
    public final ProgressBar loader;
    public final LinearLayout qrContainer;
    public final ImageView qrImage;
    public final EventButton scanButton;
    public final EventButton shareButton;

    public FragmentProfileQrBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private FragmentProfileQrBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        content = (LinearLayout) bindings[1];
        loader = (ProgressBar) bindings[2];
        // Slot 0 is the one index of the six-slot array that viewIdMap does not assign.
        // qrContainer is read from whatever mapBindings stores there.
        qrContainer = (LinearLayout) bindings[0];
        qrImage = (ImageView) bindings[3];
        scanButton = (EventButton) bindings[4];
        shareButton = (EventButton) bindings[5];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both the id and the type must match; any other id or object leaves the buttons untouched
        // and only reaches the base class. Each matching call replaces the earlier click
        // listeners, since a view keeps only one.
        if (variableId == 6 && variable instanceof ProfileQrViewModel) {
            ProfileQrViewModel viewModel = (ProfileQrViewModel) variable;
            scanButton.setOnClickListener(v -> viewModel.onScanClick());
            shareButton.setOnClickListener(v -> viewModel.onShareClick());
        }
        return super.setVariable(variableId, variable);
    }
}
