package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

/** recyclerView is another name of participantsRecyclerView. */
public class FragmentSearchParticipantsBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.back, 1);
        viewIdMap.put(R.id.participantsRecyclerView, 2);
        viewIdMap.put(R.id.scrollToTopButton, 3);
    }
    public final ImageView back;
    public final RecyclerView participantsRecyclerView;
    public final RecyclerView recyclerView;
    public final ImageView scrollToTopButton;
    public FragmentSearchParticipantsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private FragmentSearchParticipantsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        back = (ImageView) bindings[1];
        participantsRecyclerView = (RecyclerView) bindings[2];
        recyclerView = participantsRecyclerView;
        scrollToTopButton = (ImageView) bindings[3];
        setRootTag(root);
    }
}
