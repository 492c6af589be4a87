/*
 * Immutable event that wraps a payload with a fixed DEFAULT priority and no code. Equality, hash
 * and text form depend only on the payload.
 */
package app.model;

import com.google.android.datatransport.Priority;

import app.message.types.EventPayload;

public final class Event {

    public final Object payload;

    /**
     * The payload must be non-null, because equals and hashCode call methods on it.
     */
    public Event(EventPayload payload) {
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event) {
            Event other = (Event) o;
            other.getClass();
            // Priority is the same constant for every event, so matching payloads alone decide
            // equality.
            if (this.payload.equals(other.payload)) {
                Priority priority = Priority.DEFAULT;
                if (priority.equals(priority)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The code is always null, so its share of the hash is folded into the constant
        return (this.payload.hashCode() ^ 0xd5009d89) * 1000003 ^ Priority.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        // The text form always prints code=null and the DEFAULT priority, whatever the payload.
        return "Event{code=null, payload=" + this.payload + ", priority=" + Priority.DEFAULT + "}";
    }
}
