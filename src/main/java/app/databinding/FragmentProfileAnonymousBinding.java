package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.PageIndicator;

public class FragmentProfileAnonymousBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.indicator, 1);
        viewIdMap.put(R.id.pager, 2);
    }

    public final PageIndicator indicator;
    public final ViewPager2 pager;

    public FragmentProfileAnonymousBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private FragmentProfileAnonymousBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        indicator = (PageIndicator) bindings[1];
        pager = (ViewPager2) bindings[2];
        setRootTag(root);
    }
}
