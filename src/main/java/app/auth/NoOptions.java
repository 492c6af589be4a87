/*
 * ClientOptions with no settings, shared through the NO_OPTIONS singleton. Every instance equals
 * every other instance, and all of them share one hash, so they are interchangeable as keys.
 */
package app.auth;

import app.api.ClientOptions;

import java.util.Arrays;

import v4.EqualityUtil;

public final class NoOptions implements ClientOptions {
    public static final NoOptions NO_OPTIONS = new NoOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }
        ((NoOptions) obj).getClass();
        // Every value compared here is null, so any two NoOptions instances are equal.
        return EqualityUtil.equal(null, null) && EqualityUtil.equal(null, null) && EqualityUtil.equal(null, null) && EqualityUtil.equal(null, null) && EqualityUtil.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array, so every instance gets the same result, which stays consistent
        // with equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
