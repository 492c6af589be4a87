/*
 * Serializable holder for one mutable DataValue. toString prints that value, or "null" while it is
 * unset.
 */
package app.holder;

import java.io.Serializable;

import app.data.DataValue;

public final class ValueHolder implements Serializable {

    public DataValue value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
