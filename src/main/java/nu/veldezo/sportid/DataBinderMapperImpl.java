/*
 * Maps each of the five account-screen layout ids to the binding class that wraps an inflated view
 * of it. getDataBinder looks the id up in a static table of layout names, rejects a view whose tag
 * does not name that layout, then picks the binding by id. An id outside the table gives null.
 */
package nu.veldezo.sportid;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import databinding.ActivityImageBinding;
import databinding.ChangePasswordBinding;
import databinding.ForgotPasswordBinding;
import databinding.LoginBinding;
import databinding.RegisterBinding;

/**
 * The Sport-ID module's mapper: the account screens' layouts and their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id; it holds the five names that the tag check is built from, and
     * it is also the set of ids this mapper handles.
     */
    private static final SparseArray<String> layoutNames = new SparseArray<>(5);

    static {
        layoutNames.put(R.layout.activity_change_password, "activity_change_password");
        layoutNames.put(R.layout.activity_forgot_password, "activity_forgot_password");
        layoutNames.put(R.layout.activity_image, "activity_image");
        layoutNames.put(R.layout.activity_login, "activity_login");
        layoutNames.put(R.layout.activity_register, "activity_register");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = layoutNames.get(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must read layout/, then the name, then _0. For activity_login that is
        // layout/activity_login_0; any other tag throws.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_change_password) {
            return new ChangePasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_forgot_password) {
            return new ForgotPasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_image) {
            return new ActivityImageBinding(component, view);
        } else if (layoutId == R.layout.activity_login) {
            return new LoginBinding(component, view);
        }
        // Only activity_register reaches this line, since the name lookup above has already turned
        // away every id outside the five.
        return new RegisterBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
