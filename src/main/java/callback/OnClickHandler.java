package callback;

import android.view.View;

/**
 * A click listener that hands the click to its binding with the source id it was made for.
 */
public final class OnClickHandler implements View.OnClickListener {

    /** The binding side: handles a click of the view with the given source id. */
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    private final ClickCallback callback;
    private final int sourceId;

    public OnClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}
