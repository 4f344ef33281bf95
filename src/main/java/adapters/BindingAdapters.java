package adapters;

import android.view.View;

/**
 * The binding adapters of the app's layouts.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Shows the view for true; hides it (gone) for false or no value. */
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
