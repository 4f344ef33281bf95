/*
 * Binds the contact bottom sheet's thirteen views by id: the public constructor has mapBindings
 * fill a slot array from the view tree, and the private constructor casts each slot into a field.
 * The fields are final, so the views are fixed once the binding is built.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.EventButton;

public class FragmentContactBottomSheetBinding extends PlainBinding {

    /**
     * Slots run 1 to 13 in the order of the fields below; no id uses slot 0.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.actionButton, 1);
        viewIdMap.put(R.id.bottomSheet, 2);
        viewIdMap.put(R.id.content, 3);
        viewIdMap.put(R.id.email, 4);
        viewIdMap.put(R.id.emailContainer, 5);
        viewIdMap.put(R.id.loader, 6);
        viewIdMap.put(R.id.organization, 7);
        viewIdMap.put(R.id.phone, 8);
        viewIdMap.put(R.id.phoneContainer, 9);
        viewIdMap.put(R.id.postalcode, 10);
        viewIdMap.put(R.id.socialContainer, 11);
        viewIdMap.put(R.id.street, 12);
        viewIdMap.put(R.id.text, 13);
    }

    public final EventButton actionButton;
    public final LinearLayout bottomSheet;
    public final LinearLayout content;
    public final TextView email;
    public final LinearLayout emailContainer;
    public final ProgressBar loader;
    public final TextView organization;
    public final TextView phone;
    public final LinearLayout phoneContainer;
    public final TextView postalcode;
    public final LinearLayout socialContainer;
    public final TextView street;
    public final TextView text;

    public FragmentContactBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 14 is the highest slot, 13, plus one, so adding a view means a new slot and a
        // larger size together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    private FragmentContactBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // A slot whose id is not found in the tree stays null, and the cast lets null through, so
        // that field is then null; a view of another type makes the cast throw ClassCastException.
        actionButton = (EventButton) bindings[1];
        bottomSheet = (LinearLayout) bindings[2];
        content = (LinearLayout) bindings[3];
        email = (TextView) bindings[4];
        emailContainer = (LinearLayout) bindings[5];
        loader = (ProgressBar) bindings[6];
        organization = (TextView) bindings[7];
        phone = (TextView) bindings[8];
        phoneContainer = (LinearLayout) bindings[9];
        postalcode = (TextView) bindings[10];
        socialContainer = (LinearLayout) bindings[11];
        street = (TextView) bindings[12];
        text = (TextView) bindings[13];
        setRootTag(root);
    }
}
