/*
 * Implements a transport Event whose code is always null and which holds a required payload and
 * priority. Equality and hashing cover only the payload and the priority, and toString prints the
 * null code alongside them.
 */
package app.transport.payload;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;

import java.util.Objects;

public final class PayloadEvent<T> extends Event<T> {
    public final T payload;
    public final Priority priority;

    @Override
    public Integer getCode() {
        return null;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (!(o instanceof Event)) {
                return false;
            } else {
                Event other = (Event) o;
                // Another Event is equal only if its code is null and its payload and priority
                // match. Example: an event with the same payload and priority but code 3 compares
                // unequal.
                return (other.getCode() != null || !this.payload.equals(other.getPayload()) || !this.priority.equals(other.getPriority())) ? false : true;
            }
        }
    }

    public int hashCode() {
        // Mixes a fixed seed with the payload hash and then the priority hash, so events that are
        // equal get equal hashes.
        int hash = (0xd5009d89 ^ this.payload.hashCode()) * 1000003;
        return hash ^ this.priority.hashCode();
    }

    public String toString() {
        Integer code = null;
        return "Event{code=" + code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }

    /**
     * The code argument is never stored, which is why getCode always returns null. A null payload
     * or priority throws a NullPointerException.
     */
    public PayloadEvent(Integer code, T payload, Priority priority) {
        Objects.requireNonNull(payload, "Null payload");
        this.payload = payload;
        Objects.requireNonNull(priority, "Null priority");
        this.priority = priority;
    }
}
