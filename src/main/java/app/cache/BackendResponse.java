package app.cache;

import app.common.CommonUtils;
import app.enums.EnumInts;

/**
 * An immutable value pairing a send status with how long to wait before the next request, with
 * equality and hashing over both fields. status is an int that EnumInts compares and hashes and
 * that CommonUtils turns into a name.
 */
public final class BackendResponse {
    public final long nextRequestWaitMillis;
    public final int status;

    public BackendResponse(final int status, final long nextRequestWaitMillis) {
        // Zero counts as a missing status, so every instance that is built has a nonzero status.
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackendResponse) {
            final BackendResponse backendResponse = (BackendResponse)o;
            if (EnumInts.equal(status, backendResponse.status) && nextRequestWaitMillis == backendResponse.nextRequestWaitMillis) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        long nextRequestWaitMillis = this.nextRequestWaitMillis;
        // Since * binds tighter than ^, the result is the millis folded to 32 bits, XOR
        // (hash(status) ^ 1000003) * 1000003. The millis are folded by XOR-ing their high and low
        // halves, so 5 folds to 5. Equal objects get equal hashes because both fields feed in.
        return (int)(nextRequestWaitMillis ^ nextRequestWaitMillis >>> 32) ^ (EnumInts.hash(status) ^ 1000003) * 1000003;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("BackendResponse{status=");
        sb.append(CommonUtils.statusName(status));
        sb.append(", nextRequestWaitMillis=");
        sb.append(nextRequestWaitMillis);
        sb.append("}");
        return sb.toString();
    }
}
