/*
 * Declares a sink that accepts transport events carrying payloads of type T.
 */
package app.transport.payload;

import com.google.android.datatransport.Event;

public interface EventSender<T> {
    void send(Event<T> event);
}
