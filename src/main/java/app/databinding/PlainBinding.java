package app.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layouts hold no binding expressions: the views are found once, and
 * each variable is kept under its id for the code that set it.
 */
public abstract class PlainBinding extends ViewDataBinding {

    private final SparseArray<Object> variables = new SparseArray<>();

    protected PlainBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Nullable
    public Object getVariable(int variableId) {
        return variables.get(variableId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        variables.put(variableId, variable);
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
