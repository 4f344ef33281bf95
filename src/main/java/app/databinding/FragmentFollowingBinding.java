package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentFollowingBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.addButton, 1);
        viewIdMap.put(R.id.participantList, 2);
        viewIdMap.put(R.id.scanQrButton, 3);
        viewIdMap.put(R.id.swipeRefresh, 4);
    }

    public final MaterialButton addButton;
    public final RecyclerView participantList;
    public final MaterialButton scanQrButton;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentFollowingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentFollowingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        addButton = (MaterialButton) bindings[1];
        participantList = (RecyclerView) bindings[2];
        scanQrButton = (MaterialButton) bindings[3];
        swipeRefresh = (SwipeRefreshLayout) bindings[4];
        setRootTag(root);
    }
}
