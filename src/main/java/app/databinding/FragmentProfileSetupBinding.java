/*
 * Binds the profile setup pager screen: a back button, a page indicator, an info icon and a
 * ViewPager2. setVariable turns clicks on the two icons into writes on a ProfileSetupViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.PageIndicator;

public class FragmentProfileSetupBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.back, 1);
        viewIdMap.put(R.id.pageIndicator, 2);
        viewIdMap.put(R.id.startNumberInfo, 3);
        viewIdMap.put(R.id.viewPager, 4);
    }

    public final ImageView back;
    public final PageIndicator pageIndicator;
    public final ImageView startNumberInfo;
    public final ViewPager2 viewPager;

    public FragmentProfileSetupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentProfileSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        back = (ImageView) bindings[1];
        pageIndicator = (PageIndicator) bindings[2];
        startNumberInfo = (ImageView) bindings[3];
        viewPager = (ViewPager2) bindings[4];
        setRootTag(root);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked and the method always returns true. The object passed must be
        // a ProfileSetupViewModel, or the cast throws ClassCastException.
        app.profile.setup.ProfileSetupViewModel viewModel = (app.profile.setup.ProfileSetupViewModel) variable;
        // A back click sets getEventLive() to true and an info click sets getCompleted() to true;
        // the binding does nothing else on click.
        back.setOnClickListener(v -> viewModel.getEventLive().setValue(true));
        startNumberInfo.setOnClickListener(v -> viewModel.getCompleted().setValue(true));
        return true;
    }
}
