/*
 * Binds the ranking search screen's back button, list, scroll-to-top button and search field by
 * resource id. When a SearchRankingViewModel arrives as variable 6, the query text and both
 * buttons feed values into it. It follows the same flow as the participant search binding but
 * reaches different members of its view model. The base setVariable always runs last and supplies
 * the return value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ranking.SearchRankingViewModel;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSearchRankingsBinding extends PlainBinding {
    /**
     * Resource id to slot pairs. The constructor casts slots 1 to 4 to the field types, so the
     * layout's views must match those types.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.back, 1);
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.scrollToTopButton, 3);
        viewIdMap.put(R.id.searchInput, 4);
    }
    public final ImageView back;
    public final RecyclerView recyclerView;
    public final ImageView scrollToTopButton;
    public final EditText searchInput;
    public FragmentSearchRankingsBinding(DataBindingComponent bindingComponent, View root) {
        // Array length 5 covers slots 0 to 4, the highest mapped slot being 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private FragmentSearchRankingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        back = (ImageView) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        scrollToTopButton = (ImageView) bindings[3];
        searchInput = (EditText) bindings[4];
        setRootTag(root);
    }

    /**
     * The view model (variable 6) receives the typed query and the clicks on back and
     * scroll-to-top.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The instanceof test also rejects null, so setting variable 6 to null leaves the existing
        // listeners in place.
        if (variableId == 6 && variable instanceof SearchRankingViewModel) {
            SearchRankingViewModel viewModel = (SearchRankingViewModel) variable;
            // The back click sets searchEvents to true.
            back.setOnClickListener(v -> viewModel.getSearchEvents().setValue(true));
            // The scroll-to-top click sets the LiveData returned by isLoading() to true.
            scrollToTopButton.setOnClickListener(v -> viewModel.isLoading().setValue(true));
            // Each matching call registers an additional watcher on the same field.
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable text) {
                    // The query is written through the public query field directly, not through a
                    // getter.
                    viewModel.query.setValue(text.toString());
                }
            });
        }
        return super.setVariable(variableId, variable);
    }
}
