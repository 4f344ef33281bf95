/*
 * Binds the newsletter sheet, storing only the root as content, and wires the sign-up button when
 * the view model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import feature.newsletter.NewsletterViewModel;

public class FragmentNewsletterBottomSheetBinding extends PlainBinding {

    public final LinearLayout content;

    public FragmentNewsletterBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root must be a LinearLayout for this cast.
        content = (LinearLayout) root;
        setRootTag(root);
    }

    /** The view model (variable 6) signs up when the button is tapped. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6 && variable instanceof NewsletterViewModel) {
            NewsletterViewModel viewModel = (NewsletterViewModel) variable;
            // The button is looked up inside content; its listener calls onSignUpClicked on the
            // model captured here.
            content.findViewById(R.id.signUpButton).setOnClickListener(v -> viewModel.onSignUpClicked());
        }
        return super.setVariable(variableId, variable);
    }
}
