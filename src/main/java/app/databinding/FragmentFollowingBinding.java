/*
 * Binds the following screen's two action buttons, participant list, swipe-refresh layout, empty
 * text and banner, and ties both buttons to the view model when it is set. Each button stores a
 * different navigation action id in the model's follow value, so that one value tells which way
 * was picked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import following.FollowingViewModel;

public class FragmentFollowingBinding extends PlainBinding {

    /**
     * Slots 1 to 6 follow the field order; slot 0 has no id.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.addButton, 1);
        viewIdMap.put(R.id.participantList, 2);
        viewIdMap.put(R.id.scanQrButton, 3);
        viewIdMap.put(R.id.swipeRefresh, 4);
        viewIdMap.put(R.id.emptyText, 5);
        viewIdMap.put(R.id.banner, 6);
    }

    public final MaterialButton addButton;
    public final RecyclerView participantList;
    public final MaterialButton scanQrButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyText;
    public final TextView banner;

    public FragmentFollowingBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private FragmentFollowingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        addButton = (MaterialButton) bindings[1];
        participantList = (RecyclerView) bindings[2];
        scanQrButton = (MaterialButton) bindings[3];
        swipeRefresh = (SwipeRefreshLayout) bindings[4];
        emptyText = (TextView) bindings[5];
        banner = (TextView) bindings[6];
        setRootTag(root);
    }

    /** The view model (variable 6) receives the way picked to follow someone. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids, or a variable of another type, leave the button listeners unchanged.
        if (variableId == 6 && variable instanceof FollowingViewModel) {
            FollowingViewModel viewModel = (FollowingViewModel) variable;
            // Add stores the action id for the find-participants destination; scan QR, below,
            // stores the id for the scan-QR destination.
            addButton.setOnClickListener(v -> viewModel.getFollow().setValue(R.id.action_favoritesFragment_to_findParticipantsFragment));
            scanQrButton.setOnClickListener(v -> viewModel.getFollow().setValue(R.id.action_favoritesFragment_to_scanQrFragment));
        }
        // The superclass sees every variable, whether or not it was handled above.
        return super.setVariable(variableId, variable);
    }
}
