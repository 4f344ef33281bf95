package androidx.databinding;

/**
 * The component that bindings receive; this app declares no binding adapters that need one.
 */
public interface DataBindingComponent {
}
