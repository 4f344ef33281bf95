/*
 * Binds the selfie confirmation layout: the photo preview, the allowEventUse checkbox, and the
 * retake and send buttons, all found once when the binding is built. inflate builds the layout
 * through DataBindingUtil, and callers then reach the views through the fields to read the
 * checkbox and handle the buttons.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class SelfieConfirmationBinding extends PlainBinding {
    /**
     * Four ids fill slots 1 to 4, so mapBindings is asked for 5 slots; slot 0 is never read.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.allowEventUse, 2);
        viewIdMap.put(R.id.retakeButton, 3);
        viewIdMap.put(R.id.sendButton, 4);
    }
    public final ImageView image;
    public final CheckBox allowEventUse;
    public final Button retakeButton;
    public final Button sendButton;

    public SelfieConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private SelfieConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        image = (ImageView) bindings[1];
        allowEventUse = (CheckBox) bindings[2];
        retakeButton = (Button) bindings[3];
        sendButton = (Button) bindings[4];
        setRootTag(root);
    }

    public static SelfieConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to this class, so selfie_confirmation must map to
        // SelfieConfirmationBinding or the caller gets a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.selfie_confirmation, parent, attachToParent);
    }
}
