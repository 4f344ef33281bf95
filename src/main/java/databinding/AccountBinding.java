package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewKt;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.PlainBinding;

/**
 * Base of the account screens' bindings: an input writes its text to the view model and shows its
 * error, and the loading state shows the progress bar.
 */
public abstract class AccountBinding extends PlainBinding {

    protected AccountBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    protected void bindInput(EditText input, MutableLiveData<String> value, LiveData<Integer> error) {
        TextViewKt.doAfterTextChanged(input, text -> {
            value.setValue(text.toString());
            return null;
        });
        bindError(input, error);
    }

    protected void bindError(EditText input, LiveData<Integer> error) {
        error.observe(getLifecycleOwner(), res -> input.setError(res == null ? null : input.getContext().getString(res)));
    }

    protected void bindLoading(LiveData<Boolean> loading, View progressBar, View button) {
        loading.observe(getLifecycleOwner(), isLoading -> {
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            button.setEnabled(!isLoading);
        });
    }
}
