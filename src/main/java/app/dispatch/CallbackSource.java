package app.dispatch;

/**
 * A source that calls back its listener to have its content loaded again.
 */
public interface CallbackSource {
    interface Listener {
        void onRefresh();
    }
}
