/*
 * Binds the profile image setup step: title, subtitle, image, initials, and photo and continue
 * buttons. setVariable sends each button's click to one of two LiveData flags of a
 * ProfileImageViewModel. The flag is chosen at click time by whether an image URL is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.EventButton;

public class FragmentProfileSetupImageBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.subtitle, 2);
        viewIdMap.put(R.id.image, 3);
        viewIdMap.put(R.id.initials, 4);
        viewIdMap.put(R.id.photoButton, 5);
        viewIdMap.put(R.id.continueButton, 6);
    }
    public final TextView title;
    public final TextView subtitle;
    public final ImageView image;
    public final TextView initials;
    public final EventButton photoButton;
    public final EventButton continueButton;
    public FragmentProfileSetupImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private FragmentProfileSetupImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        title = (TextView) bindings[1];
        subtitle = (TextView) bindings[2];
        image = (ImageView) bindings[3];
        initials = (TextView) bindings[4];
        photoButton = (EventButton) bindings[5];
        continueButton = (EventButton) bindings[6];
        setRootTag(root);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored and the result is always true; an object that is not a
        // ProfileImageViewModel fails the cast.
        app.profile.setup.ProfileImageViewModel viewModel = (app.profile.setup.ProfileImageViewModel) variable;
        // Each button does what its label says: without an image the photo button ("choose") picks one and the
        // continue button ("skip") moves on; with an image the photo button reads next or finish and the other "change".
        photoButton.setOnClickListener(v -> (viewModel.getImageUrlLive().getValue() == null ? viewModel.getUploading() : viewModel.getSaving()).setValue(true));
        // Both buttons use the same test with the flags swapped. With getImageUrlLive() null,
        // photo sets getUploading() and continue sets getSaving(); with a URL, photo sets
        // getSaving() and continue sets getUploading(). The URL is read on each click, not when
        // the listener is set.
        continueButton.setOnClickListener(v -> (viewModel.getImageUrlLive().getValue() == null ? viewModel.getSaving() : viewModel.getUploading()).setValue(true));
        return true;
    }
}
