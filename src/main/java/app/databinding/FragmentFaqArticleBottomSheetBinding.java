/*
 * Binds the FAQ article sheet, whose root is the only stored view; the title and text views are
 * looked up from it each time the article changes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import faqarticle.FaqArticleViewModel;

public class FragmentFaqArticleBottomSheetBinding extends PlainBinding {

    public final LinearLayout container;

    public FragmentFaqArticleBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root itself must be a LinearLayout, or this cast throws.
        container = (LinearLayout) root;
        setRootTag(root);
    }

    /** The view model (variable 6) fills the title and text once the article has loaded. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids or types skip the observer but still reach the superclass below; each matching
        // call registers one more observer.
        if (variableId == 6 && variable instanceof FaqArticleViewModel) {
            ((FaqArticleViewModel) variable).getFaqArticle().observe(getLifecycleOwner(), article -> {
                ((TextView) container.findViewById(R.id.title)).setText(article.getTitle());
                ((TextView) container.findViewById(R.id.text)).setText(article.getText());
            });
        }
        return super.setVariable(variableId, variable);
    }
}
