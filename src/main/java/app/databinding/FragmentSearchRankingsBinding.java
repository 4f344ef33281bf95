package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSearchRankingsBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.back, 1);
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.scrollToTopButton, 3);
    }
    public final ImageView back;
    public final RecyclerView recyclerView;
    public final ImageView scrollToTopButton;
    public FragmentSearchRankingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private FragmentSearchRankingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        back = (ImageView) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        scrollToTopButton = (ImageView) bindings[3];
        setRootTag(root);
    }
}
