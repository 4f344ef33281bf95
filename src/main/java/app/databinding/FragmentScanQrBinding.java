/*
 * Binds the QR scan screen: a QrScannerView and a circular progress indicator, looked up into
 * slots 1 and 2 of a three-slot array and cast in the private constructor. The binding starts no
 * scanning and sets no listeners; it only exposes the two views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.QrScannerView;

public class FragmentScanQrBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.scannerView, 1);
        viewIdMap.put(R.id.progressIndicator, 2);
    }
    public final QrScannerView scannerView;
    public final CircularProgressIndicator progressIndicator;
    public FragmentScanQrBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private FragmentScanQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        scannerView = (QrScannerView) bindings[1];
        progressIndicator = (CircularProgressIndicator) bindings[2];
        setRootTag(root);
    }
}
