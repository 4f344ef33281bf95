/*
 * Binds the image upload screen to an ImageViewModel once the view model is set as variable 6. One
 * refresh routine loads the selected image with Coil and picks the title, description and action
 * texts by whether an image is selected. It reruns whenever the selected image or the submit text
 * changes, and the progress bar follows the working flag. Every observer is registered against the
 * binding's lifecycle owner, so the owner must be set before the view model.
 */
package databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import app.databinding.PlainBinding;
import coil.Coil;
import coil.request.ImageRequest;
import nu.veldezo.sportid.image.ImageViewModel;

/**
 * Binding of the image upload screen, activity_image.
 */
public class ActivityImageBinding extends PlainBinding {
    public ActivityImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }

    /**
     * Variable 6 is the view model: the texts follow whether an image is selected, which the image
     * shows; the image action button removes it or, with none, skips; the progress bar shows the upload.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id skips the wiring and still reaches the superclass.
        if (variableId == 6) {
            ImageViewModel viewModel = (ImageViewModel) variable;
            View root = getRoot();
            ImageView image = root.findViewById(R.id.image);
            TextView title = root.findViewById(R.id.title);
            TextView description = root.findViewById(R.id.description);
            TextView submit = root.findViewById(R.id.submitButton);
            TextView imageAction = root.findViewById(R.id.imageActionButton);
            View progressBar = root.findViewById(R.id.progressBar);
            // Reads the current uri rather than an observed value, so both observers can share
            // this routine.
            Runnable show = () -> {
                Uri uri = viewModel.getSelectedImageUri().getValue();
                Coil.imageLoader(image.getContext()).enqueue(new ImageRequest.Builder(image.getContext()).data(uri).target(image).build());
                // With no uri the plain title shows; once an image is selected, the selected title
                // replaces it, and likewise for the description.
                setText(title, uri == null ? viewModel.getTitleText() : viewModel.getSelectedTitleText());
                setText(description, uri == null ? viewModel.getDescriptionText() : viewModel.getSelectedDescriptionText());
                setText(submit, viewModel.getSubmitText());
                // A null uri labels the button as skip; a selected image labels it as remove.
                imageAction.setText(uri == null ? R.string.profile_setup_avatar_skip : R.string.general_remove);
            };
            viewModel.getSelectedImageUri().observe(getLifecycleOwner(), uri -> show.run());
            viewModel.getSubmitText().observe(getLifecycleOwner(), text -> show.run());
            imageAction.setOnClickListener(v -> viewModel.onImageAction());
            viewModel.isWorking().observe(getLifecycleOwner(), working -> progressBar.setVisibility(working ? View.VISIBLE : View.GONE));
        }
        return super.setVariable(variableId, variable);
    }

    /**
     * The LiveData holds a string resource id; while it has no value, the view keeps whatever text
     * it had.
     */
    private static void setText(TextView view, LiveData<Integer> text) {
        if (text.getValue() != null) view.setText(text.getValue());
    }
}
