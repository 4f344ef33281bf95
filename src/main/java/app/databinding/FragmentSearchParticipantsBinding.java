/*
 * Binds the participant search screen: it finds the back button, the results list, the
 * scroll-to-top button and the search field by resource id and stores them in final fields. Once a
 * SearchParticipantsViewModel is set as variable 6, those views are wired to it. Each edit pushes
 * the field's full text into the view model's query, and the two buttons set boolean values on it.
 * Every call, matched or not, ends in the base class's setVariable, whose result is returned.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.participants.SearchParticipantsViewModel;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

/** recyclerView is another name of participantsRecyclerView. */
public class FragmentSearchParticipantsBinding extends PlainBinding {
    /**
     * Maps each view's resource id to the array slot that the private constructor reads back. Slot
     * 0 is not read in this class.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.back, 1);
        viewIdMap.put(R.id.participantsRecyclerView, 2);
        viewIdMap.put(R.id.scrollToTopButton, 3);
        viewIdMap.put(R.id.searchInput, 4);
    }
    public final ImageView back;
    public final RecyclerView participantsRecyclerView;
    public final RecyclerView recyclerView;
    public final ImageView scrollToTopButton;
    public final EditText searchInput;
    public FragmentSearchParticipantsBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count is one more than the highest slot in viewIdMap. Slots 1 to 4 therefore
        // need an array of length 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private FragmentSearchParticipantsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        back = (ImageView) bindings[1];
        participantsRecyclerView = (RecyclerView) bindings[2];
        recyclerView = participantsRecyclerView;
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
        // Both the id and the type must match. Any other pair skips the wiring and only reaches
        // the base call below.
        if (variableId == 6 && variable instanceof SearchParticipantsViewModel) {
            SearchParticipantsViewModel viewModel = (SearchParticipantsViewModel) variable;
            // Click listeners run on the main thread, which is where LiveData.setValue must be
            // called.
            back.setOnClickListener(v -> viewModel.getErrors().setValue(true));
            scrollToTopButton.setOnClickListener(v -> viewModel.getLoading().setValue(true));
            // addTextChangedListener adds a watcher rather than replacing one. Each matching call
            // attaches one more watcher, while the two click listeners above are simply replaced.
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable text) {
                    // afterTextChanged passes the whole field content, so the query holds the full
                    // string rather than the latest change. Clearing the field sends an empty
                    // string.
                    viewModel.getQuery().setValue(text.toString());
                }
            });
        }
        return super.setVariable(variableId, variable);
    }
}
